// Stand-in for the NAVER Maps SDK (com.naver.maps.*), which is not served. The SDK draws the map
// natively; this stand-in keeps the map's state in Java (camera, tracking mode, location source,
// UI settings, the overlays on the map) and calls the app's location-change and camera-idle
// listeners, so the app's own map code runs unchanged. Only the members the app calls are here.
package com.naver.maps.map;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.overlay.Overlay;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NaverMap {
    /** The SDK's default camera: Seoul City Hall at zoom 14. */
    public static final CameraPosition DEFAULT_CAMERA_POSITION =
            new CameraPosition(new LatLng(37.5666102, 126.9783881), 14.0);
    public static final double MINIMUM_ZOOM = 0.0;
    public static final double MAXIMUM_ZOOM = 21.0;

    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final Set<Overlay> overlays = new LinkedHashSet<>();
    private final List<OnLocationChangeListener> locationChangeListeners = new CopyOnWriteArrayList<>();
    private final List<OnCameraIdleListener> cameraIdleListeners = new CopyOnWriteArrayList<>();
    private final LocationSource.OnLocationChangedListener sourceListener = this::onSourceLocation;

    private CameraPosition cameraPosition = DEFAULT_CAMERA_POSITION;
    private LocationTrackingMode locationTrackingMode = LocationTrackingMode.None;
    private LocationSource locationSource;
    private boolean sourceActive;
    private Location location;
    private boolean idlePosted;

    NaverMap(View view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /** Applies the update at once; camera-idle listeners run on the main thread right after. */
    public void moveCamera(CameraUpdate update) {
        moveCameraTo(update.resolve(this));
        // As in the SDK, a camera move that does not come from tracking leaves Follow/Face.
        if (locationTrackingMode == LocationTrackingMode.Follow || locationTrackingMode == LocationTrackingMode.Face) {
            locationTrackingMode = LocationTrackingMode.NoFollow;
        }
    }

    public LocationSource getLocationSource() {
        return locationSource;
    }

    public void setLocationSource(LocationSource source) {
        if (source == locationSource) return;
        deactivateSource();
        locationSource = source;
        if (locationTrackingMode != LocationTrackingMode.None) {
            activateSource();
        }
    }

    public LocationTrackingMode getLocationTrackingMode() {
        return locationTrackingMode;
    }

    /** None deactivates the location source; any other mode activates it. */
    public void setLocationTrackingMode(LocationTrackingMode mode) {
        locationTrackingMode = mode;
        if (mode == LocationTrackingMode.None) {
            deactivateSource();
            location = null;
        } else {
            activateSource();
            if (location != null && (mode == LocationTrackingMode.Follow || mode == LocationTrackingMode.Face)) {
                moveCameraTo(new CameraPosition(new LatLng(location.getLatitude(), location.getLongitude()), cameraPosition.zoom));
            }
        }
    }

    public void addOnLocationChangeListener(OnLocationChangeListener listener) {
        locationChangeListeners.add(listener);
    }

    public void removeOnLocationChangeListener(OnLocationChangeListener listener) {
        locationChangeListeners.remove(listener);
    }

    public void addOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListeners.add(listener);
    }

    public void removeOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListeners.remove(listener);
    }

    public int getWidth() {
        return view == null ? 0 : view.getWidth();
    }

    public int getHeight() {
        return view == null ? 0 : view.getHeight();
    }

    // --- the stand-in's engine side, used by the overlays and the map view ---

    /** Overlay.setMap adds itself here; the map keeps the overlays it shows. */
    public void addOverlayInternal(Overlay overlay) {
        overlays.add(overlay);
        if (view != null) view.invalidate();
    }

    public void removeOverlayInternal(Overlay overlay) {
        overlays.remove(overlay);
        if (view != null) view.invalidate();
    }

    /** The overlays on this map, in the order they were added. */
    public List<Overlay> getOverlaysInternal() {
        return Collections.unmodifiableList(new ArrayList<>(overlays));
    }

    double clampZoom(double zoom) {
        return Math.max(MINIMUM_ZOOM, Math.min(MAXIMUM_ZOOM, zoom));
    }

    /** Called when the map's view goes away: the location source is let go. */
    void onDestroy() {
        deactivateSource();
        handler.removeCallbacksAndMessages(null);
    }

    private void moveCameraTo(CameraPosition position) {
        cameraPosition = position;
        if (view != null) view.invalidate();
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

    private void activateSource() {
        if (sourceActive || locationSource == null) return;
        sourceActive = true;
        locationSource.activate(sourceListener);
    }

    private void deactivateSource() {
        if (!sourceActive || locationSource == null) return;
        sourceActive = false;
        locationSource.deactivate();
    }

    private void onSourceLocation(Location newLocation) {
        if (!sourceActive || newLocation == null) return;
        location = newLocation;
        if (locationTrackingMode == LocationTrackingMode.Follow || locationTrackingMode == LocationTrackingMode.Face) {
            moveCameraTo(new CameraPosition(new LatLng(newLocation.getLatitude(), newLocation.getLongitude()), cameraPosition.zoom));
        }
        for (OnLocationChangeListener listener : locationChangeListeners) {
            listener.onLocationChange(newLocation);
        }
    }

    public interface OnLocationChangeListener {
        void onLocationChange(Location location);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }
}
