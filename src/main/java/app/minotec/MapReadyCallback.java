package app.minotec;

import android.location.Location;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LifecycleOwner;

import com.naver.maps.map.LocationTrackingMode;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.UiSettings;
import com.talrevia.mapsdk.geometry.LatLng;
import com.talrevia.mapsdk.maps.CameraUpdate;
import com.talrevia.mapsdk.maps.InaviMap;
import com.talrevia.mapsdk.maps.UserTrackingMode;

import app.binding.BindingFragment;
import app.map.InaviMapFragment;
import app.notice2.LocationTracker;
import drivermap.CameraMoveHandler;
import drivermap.DriverMapFragment;
import drivermap.MarkerRouteUpdater;

/**
 * Map-ready callback of the multi-assign NAVER map (LanvoNexFragment) and of the two in-tree SDK
 * maps: mode 1 is the order map (InaviMapFragment), mode 2 the drivers map (DriverMapFragment).
 * A mode that does not match the fragment's type throws ClassCastException.
 */
public final class MapReadyCallback implements com.naver.maps.map.OnMapReadyCallback,
        com.talrevia.mapsdk.maps.OnMapReadyCallback {
    public static final int MODE_MULTI_ASSIGN = 0;
    public static final int MODE_ORDER = 1;
    public static final int MODE_DRIVERS = 2;

    public final int mode;
    public final BindingFragment target;

    public MapReadyCallback(BindingFragment fragment, int mode) {
        this.mode = mode;
        this.target = fragment;
    }

    public MapReadyCallback(LanvoNexFragment fragment) {
        this(fragment, MODE_MULTI_ASSIGN);
    }

    /**
     * Multi-assign map: the fragment's location source is shown without following it, then the map
     * is kept on the fragment and the orders that came before it are drawn.
     */
    @Override
    public void onMapReady(NaverMap naverMap) {
        LanvoNexFragment fragment = (LanvoNexFragment) target;
        naverMap.setLocationSource(fragment.getPollingTimer());
        naverMap.setLocationTrackingMode(LocationTrackingMode.NoFollow);
        UiSettings uiSettings = naverMap.getUiSettings();
        uiSettings.setLocationButtonEnabled(true);
        fragment.setNaverMap(naverMap);
        fragment.updateOverlays(fragment.getLatestOverlays());
    }

    @Override
    public void onMapReady(InaviMap inaviMap) {
        switch (mode) {
            case MODE_ORDER: {
                // Order map: location shown but not followed, map kept on the fragment before the
                // order-state and running-orders observers are attached.
                InaviMapFragment fragment = (InaviMapFragment) target;
                inaviMap.setLocationProvider(fragment.getFusedLocationProvider());
                inaviMap.setUserTrackingMode(UserTrackingMode.NoTracking);
                fragment.setMap(inaviMap);
                LifecycleOwner owner = fragment.getViewLifecycleOwner();
                InaviMapFragment.RouteUpdateHandler routeUpdateHandler = new InaviMapFragment.RouteUpdateHandler(fragment);
                fragment.getViewModel().orderStateFlow.observe(owner, routeUpdateHandler::invoke);
                InaviMapFragment.OverlayUpdateHandler overlayUpdateHandler = new InaviMapFragment.OverlayUpdateHandler(fragment);
                fragment.getViewModel().trackingLocationState.observe(owner, overlayUpdateHandler::invoke);
                return;
            }
            default: {
                // Drivers map: location shown but not followed; the camera starts at the device
                // location when one is known. The map is kept only after the marker observer is
                // attached, as in the NAVER drivers map.
                DriverMapFragment fragment = (DriverMapFragment) target;
                inaviMap.setLocationProvider(fragment.getLocationProvider());
                inaviMap.setUserTrackingMode(UserTrackingMode.NoTracking);
                Location location = ((LocationTracker) fragment.getRepository()).getLocation();
                if (location != null) {
                    inaviMap.moveCamera(CameraUpdate.targetTo(new LatLng(location.getLatitude(), location.getLongitude())));
                }
                LifecycleOwner owner = fragment.getViewLifecycleOwner();
                MarkerRouteUpdater markerRouteUpdater = new MarkerRouteUpdater(fragment);
                FlowLiveDataConversions.asLiveData(fragment.getViewModel().getMarkers())
                        .observe(owner, markerRouteUpdater::invoke);
                fragment.setInaviMap(inaviMap);
                CameraMoveHandler cameraMoveHandler = new CameraMoveHandler(inaviMap);
                FlowLiveDataConversions.asLiveData(fragment.getViewModel().getSelectedDriver())
                        .observe(owner, cameraMoveHandler::invoke);
            }
        }
    }
}
