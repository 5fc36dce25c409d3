// Stand-in for the part of the in-tree map SDK (com.talrevia.mapsdk) that is missing. The SDK's
// native engine draws the map; this stand-in keeps the map's state in Java (camera, tracking
// mode, location provider, image registry, the shapes on the map) and calls the app's camera,
// location and tracking-mode listeners, so the app's own map code runs unchanged. The shapes'
// native peers are stood in for under Robolectric (see src/test/resources/robolectric.properties):
// their setMap lands in attachShape/detachShape here. Only the members the app and the SDK's own
// Java call are here.
package com.talrevia.mapsdk.maps;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.talrevia.mapsdk.constants.InvConstants;
import com.talrevia.mapsdk.geometry.LatLng;
import com.talrevia.mapsdk.geometry.LatLngBounds;
import com.talrevia.mapsdk.style.shapes.InvShape;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class InaviMap {
    private final Context context;
    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ImageRegistry imageRegistry = new ImageRegistry();
    private final Set<InvShape> shapes = new LinkedHashSet<>();
    private final List<OnCameraChangeListener> cameraChangeListeners = new CopyOnWriteArrayList<>();
    private final List<OnCameraIdleListener> cameraIdleListeners = new CopyOnWriteArrayList<>();
    private final List<LocationProvider.OnLocationChangedListener> locationListeners = new CopyOnWriteArrayList<>();
    private final List<OnUserTrackingModeChangedListener> trackingModeListeners = new CopyOnWriteArrayList<>();
    private final LocationProvider.OnLocationChangedListener providerListener = this::onProviderLocation;

    private CameraPosition cameraPosition = InvConstants.POSITION_INAVI;
    private UserTrackingMode userTrackingMode = UserTrackingMode.None;
    private LocationProvider locationProvider;
    private boolean providerActive;
    private boolean idlePosted;

    InaviMap(Context context, View view) {
        this.context = context;
        this.view = view;
    }

    public Context getContext() {
        return context;
    }

    public ImageRegistry getImageRegistry() {
        return imageRegistry;
    }

    // --- camera ---

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /**
     * Applies the update at once (no animation here), then tells the camera-change listeners and,
     * on the main thread right after, the camera-idle listeners. A move that does not come from
     * tracking ends Tracking/TrackingCompass, as a pan does.
     */
    public void moveCamera(CameraUpdate update) {
        CameraPosition position = update.toCameraPosition(this);
        if (position == null) {
            update.getListener().onCancel();
            return;
        }
        moveCameraTo(position, update.getReason());
        update.getListener().onFinish();
        if (update.getReason() != CameraUpdate.UPDATE_REASON_LOCATION_CHANGED
                && (userTrackingMode == UserTrackingMode.Tracking || userTrackingMode == UserTrackingMode.TrackingCompass)) {
            setUserTrackingMode(UserTrackingMode.NoTracking);
        }
    }

    /**
     * The camera that shows the bounds inside the view less the padding (top, right, bottom, left
     * in pixels): centred on them at the largest zoom at which they fit (Web Mercator, 256-pixel
     * world at zoom 0). Before the view has a size the zoom stays as it is.
     */
    public CameraPosition cameraPositionForBounds(LatLngBounds bounds, int[] padding) {
        double x0 = mercatorX(bounds.getWestLongitude());
        double x1 = mercatorX(bounds.getEastLongitude());
        double y0 = mercatorY(bounds.getNorthLatitude());
        double y1 = mercatorY(bounds.getSouthLatitude());
        LatLng center = new LatLng(inverseMercatorY((y0 + y1) / 2.0),
                (bounds.getWestLongitude() + bounds.getEastLongitude()) / 2.0);
        double zoom = cameraPosition.zoom;
        int width = getWidth() - padding[1] - padding[3];
        int height = getHeight() - padding[0] - padding[2];
        if (width > 0 && height > 0) {
            double spanX = Math.max(x1 - x0, 1e-12);
            double spanY = Math.max(y1 - y0, 1e-12);
            double scale = Math.min(width / (spanX * 256.0), height / (spanY * 256.0));
            zoom = Math.log(scale) / Math.log(2.0);
        }
        return new CameraPosition(center, clampZoom(zoom), cameraPosition.tilt, cameraPosition.bearing);
    }

    /** What the view shows at the current camera (the camera's target alone before layout). */
    public LatLngBounds getVisibleBounds() {
        LatLng target = cameraPosition.target;
        double worldSize = 256.0 * Math.pow(2.0, cameraPosition.zoom);
        double halfX = getWidth() / worldSize / 2.0;
        double halfY = getHeight() / worldSize / 2.0;
        double cx = mercatorX(target.longitude);
        double cy = mercatorY(target.latitude);
        return new LatLngBounds(
                new LatLng(inverseMercatorY(Math.min(1.0, cy + halfY)), Math.max(-180.0, (cx - halfX) * 360.0 - 180.0)),
                new LatLng(inverseMercatorY(Math.max(0.0, cy - halfY)), Math.min(180.0, (cx + halfX) * 360.0 - 180.0)));
    }

    public void addOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListeners.add(listener);
    }

    public void removeOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListeners.remove(listener);
    }

    public void addOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListeners.add(listener);
    }

    public void removeOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListeners.remove(listener);
    }

    // --- location and tracking ---

    public LocationProvider getLocationProvider() {
        return locationProvider;
    }

    public void setLocationProvider(LocationProvider provider) {
        if (provider == locationProvider) return;
        deactivateProvider();
        locationProvider = provider;
        if (userTrackingMode != UserTrackingMode.None) {
            activateProvider();
        }
    }

    public UserTrackingMode getUserTrackingMode() {
        return userTrackingMode;
    }

    /** None deactivates the location provider, any other mode activates it; listeners hear of a change. */
    public void setUserTrackingMode(UserTrackingMode mode) {
        if (mode == userTrackingMode) return;
        userTrackingMode = mode;
        if (mode == UserTrackingMode.None) {
            deactivateProvider();
        } else {
            activateProvider();
        }
        for (OnUserTrackingModeChangedListener listener : trackingModeListeners) {
            listener.onTrackingModeChanged(mode);
        }
    }

    public void addOnUserTrackingModeChangedListener(OnUserTrackingModeChangedListener listener) {
        trackingModeListeners.add(listener);
    }

    public void removeOnUserTrackingModeChangedListener(OnUserTrackingModeChangedListener listener) {
        trackingModeListeners.remove(listener);
    }

    public void addOnLocationChangedListener(LocationProvider.OnLocationChangedListener listener) {
        locationListeners.add(listener);
    }

    public void removeOnLocationChangedListener(LocationProvider.OnLocationChangedListener listener) {
        locationListeners.remove(listener);
    }

    public int getWidth() {
        return view == null ? 0 : view.getWidth();
    }

    public int getHeight() {
        return view == null ? 0 : view.getHeight();
    }

    // --- the engine side: the shapes' native peers attach here ---

    /** A shape's setMap(this) ends here (its native peer, stood in for). */
    public void attachShape(InvShape shape) {
        shapes.add(shape);
        if (view != null) view.invalidate();
    }

    public void detachShape(InvShape shape) {
        shapes.remove(shape);
        if (view != null) view.invalidate();
    }

    /** The shapes on this map, in the order they were added. */
    public List<InvShape> getShapes() {
        return Collections.unmodifiableList(new ArrayList<>(shapes));
    }

    /** Called when the map's view goes away: the location provider is let go. */
    void onDestroy() {
        deactivateProvider();
        handler.removeCallbacksAndMessages(null);
    }

    private double clampZoom(double zoom) {
        return Math.max(InvConstants.MINIMUM_ZOOM, Math.min(InvConstants.MAXIMUM_ZOOM, zoom));
    }

    private void moveCameraTo(CameraPosition position, int reason) {
        cameraPosition = new CameraPosition(position.target == null ? cameraPosition.target : position.target,
                clampZoom(position.zoom), position.tilt, position.bearing);
        if (view != null) view.invalidate();
        for (OnCameraChangeListener listener : cameraChangeListeners) {
            listener.onCameraChange(reason);
        }
        if (!idlePosted) {
            idlePosted = true;
            handler.post(() -> {
                idlePosted = false;
                for (OnCameraIdleListener listener : cameraIdleListeners) {
                    listener.onCameraIdle();
                }
            });
        }
    }

    private void activateProvider() {
        if (providerActive || locationProvider == null) return;
        providerActive = true;
        locationProvider.activate(providerListener);
    }

    private void deactivateProvider() {
        if (!providerActive || locationProvider == null) return;
        providerActive = false;
        locationProvider.deactivate();
    }

    private void onProviderLocation(Location location) {
        if (!providerActive || location == null) return;
        if (userTrackingMode == UserTrackingMode.Tracking || userTrackingMode == UserTrackingMode.TrackingCompass) {
            double bearing = userTrackingMode == UserTrackingMode.TrackingCompass && location.hasBearing()
                    ? location.getBearing() : cameraPosition.bearing;
            moveCameraTo(new CameraPosition(new LatLng(location.getLatitude(), location.getLongitude()),
                    cameraPosition.zoom, cameraPosition.tilt, bearing), CameraUpdate.UPDATE_REASON_LOCATION_CHANGED);
        }
        for (LocationProvider.OnLocationChangedListener listener : locationListeners) {
            listener.onLocationChanged(location);
        }
    }

    private static double mercatorX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    private static double mercatorY(double latitude) {
        double rad = Math.toRadians(latitude);
        return (1.0 - Math.log(Math.tan(rad) + 1.0 / Math.cos(rad)) / Math.PI) / 2.0;
    }

    private static double inverseMercatorY(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1.0 - 2.0 * y))));
    }

    public interface OnCameraChangeListener {
        /** reason: one of CameraUpdate's UPDATE_REASON_* values. */
        void onCameraChange(int reason);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }
}
