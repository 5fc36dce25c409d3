/*
 * Configures a freshly ready map for one of two fragments, chosen by the mode value passed at
 * construction. Mode 0 sets up an OrderMapFragment, and any other value sets up a
 * DriversMapFragment. Both branches attach the fragment's location source, start in NoFollow
 * tracking, enable the location button, store the map on the fragment and subscribe view-model
 * streams to the fragment's view lifecycle. Because the observers are bound to
 * getViewLifecycleOwner, they are removed when the fragment's view is destroyed, and the
 * fragment's view must exist by the time this callback runs.
 */
package app.map;

import android.location.Location;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LifecycleOwner;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.CameraUpdate;
import com.naver.maps.map.LocationTrackingMode;
import com.naver.maps.map.OnMapReadyCallback;
import com.naver.maps.map.UiSettings;

import app.binding.BindingFragment;
import app.livedata.FunctionObserver;
import app.location.LocationController;
import app.notice2.LocationTracker;
import app.observers.IndexedObserver;

import drivermap.DriversMapFragment;

import ui.TextUtilKt;

import caldador.viewmodel.WatchAroundDriverViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class MapReadyCallback implements OnMapReadyCallback {
    /**
     * Selects the branch in onMapReady; 0 means the target is an OrderMapFragment, anything else a
     * DriversMapFragment, and a mismatched target fails with ClassCastException.
     */
    public final int mode;
    public final BindingFragment target;

    public MapReadyCallback(BindingFragment bindingFragment, int i) {
        this.mode = i;
        this.target = bindingFragment;
    }

    @Override // com.naver.maps.map.OnMapReadyCallback
    public final void onMapReady(NaverMap naverMap) {
        int i = this.mode;
        BindingFragment bindingFragment = this.target;
        switch (i) {
            case 0:
                OrderMapFragment orderMapFragment = (OrderMapFragment) bindingFragment;
                OrderMapFragment.Companion companion = OrderMapFragment.Companion;
                Intrinsics.checkNotNullParameter(orderMapFragment, "this$0");
                Intrinsics.checkNotNullParameter(naverMap, "map");
                naverMap.setLocationSource((LocationController) orderMapFragment.moveThreshold.getValue());
                // NoFollow shows the location without moving the camera; the idle and tracking
                // listeners rely on this mode to detect that following has stopped.
                naverMap.setLocationTrackingMode(LocationTrackingMode.NoFollow);
                UiSettings uiSettings = naverMap.getUiSettings();
                uiSettings.setLocationButtonEnabled(true);
                uiSettings.setLogoGravity(8388661);
                uiSettings.setLogoMargin(TextUtilKt.dpToPxInt(0), TextUtilKt.dpToPxInt(80), TextUtilKt.dpToPxInt(16), TextUtilKt.dpToPxInt(0));
                // Stored before the observers below are registered, so an observer that receives
                // the current value right away can already use the map.
                orderMapFragment.naverMap = naverMap;
                LiveData liveData = orderMapFragment.getViewModel().orderStateFlow;
                LifecycleOwner viewLifecycleOwner = orderMapFragment.getViewLifecycleOwner();
                OrderMarkerUpdater orderMarkerUpdater = new OrderMarkerUpdater(orderMapFragment);
                // Order state changes drive the marker updates for this fragment.
                liveData.observe(viewLifecycleOwner, new FunctionObserver(orderMarkerUpdater, 12));
                LiveData liveData2 = orderMapFragment.getViewModel().trackingLocationState;
                LifecycleOwner viewLifecycleOwner2 = orderMapFragment.getViewLifecycleOwner();
                RouteOverlayUpdater routeOverlayUpdater = new RouteOverlayUpdater(orderMapFragment);
                // Tracking location updates are passed to the route overlay updater.
                liveData2.observe(viewLifecycleOwner2, new IndexedObserver(11, routeOverlayUpdater));
                return;
            default:
                DriversMapFragment driversMapFragment = (DriversMapFragment) bindingFragment;
                DriversMapFragment.Companion companion2 = DriversMapFragment.Companion;
                Intrinsics.checkNotNullParameter(driversMapFragment, "this$0");
                Intrinsics.checkNotNullParameter(naverMap, "map");
                naverMap.setLocationSource((LocationController) driversMapFragment.locationSource.getValue());
                naverMap.setLocationTrackingMode(LocationTrackingMode.NoFollow);
                UiSettings uiSettings2 = naverMap.getUiSettings();
                uiSettings2.setLocationButtonEnabled(true);
                // The drivers map hides zoom and compass controls, keeping only the location
                // button.
                uiSettings2.setZoomControlEnabled(false);
                uiSettings2.setCompassEnabled(false);
                Location location = ((LocationTracker) driversMapFragment.locationManager.getValue()).getLocation();
                // With no last known location the camera stays wherever the map starts; otherwise
                // it scrolls to that point without changing zoom.
                if (location != null) {
                    naverMap.moveCamera(CameraUpdate.scrollTo(new LatLng(location.getLatitude(), location.getLongitude())));
                }
                // The marker flow is turned into LiveData so it can be observed with the view
                // lifecycle.
                LiveData markers = FlowLiveDataConversions.asLiveData(((WatchAroundDriverViewModel) driversMapFragment.viewModel.getValue()).getMarkers());
                LifecycleOwner viewLifecycleOwner3 = driversMapFragment.getViewLifecycleOwner();
                DriversMapFragment.DriverMarkersUpdater driverMarkersUpdater = new DriversMapFragment.DriverMarkersUpdater(driversMapFragment);
                markers.observe(viewLifecycleOwner3, new FunctionObserver(driverMarkersUpdater, 22));
                driversMapFragment.naverMap = naverMap;
                LiveData selectedDriver = FlowLiveDataConversions.asLiveData(((WatchAroundDriverViewModel) driversMapFragment.viewModel.getValue()).getSelectedDriver());
                LifecycleOwner viewLifecycleOwner4 = driversMapFragment.getViewLifecycleOwner();
                // The camera mover is built with the map itself, so selecting a driver moves this
                // map's camera.
                DriversMapFragment.MapCameraMover mapCameraMover = new DriversMapFragment.MapCameraMover(naverMap);
                selectedDriver.observe(viewLifecycleOwner4, new IndexedObserver(24, mapCameraMover));
                return;
        }
    }
}
