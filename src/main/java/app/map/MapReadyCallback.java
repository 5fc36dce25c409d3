package app.map;

import android.location.Location;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.m_2;
import androidx.lifecycle.z_2;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.j_2;
import com.naver.maps.map.u_2;
import com.naver.maps.map.a_2;
import com.naver.maps.map.d_2;

import app.binding.BindingFragment;
import app.livedata.FunctionObserver;
import app.location.LocationController;
import app.notice2.LocationTracker;
import app.observers.IndexedObserver;

import drivermap.DriversMapFragment;

import ui.TextUtilKt;

import caldador.viewmodel.WatchAroundDriverViewModel;

import z6.k_2;

/**
 * Shared map-ready callback. Mode 0 casts target to OrderMapFragment and any other mode to
 * DriversMapFragment, so a mismatched mode throws ClassCastException.
 */
public final class MapReadyCallback implements j_2 {
    public final int mode;
    public final BindingFragment target;

    public MapReadyCallback(BindingFragment bindingFragment, int i) {
        this.mode = i;
        this.target = bindingFragment;
    }

    @Override // com.naver.maps.map.j_2
    public final void a(NaverMap naverMap) {
        int i = this.mode;
        BindingFragment bindingFragment = this.target;
        switch (i) {
            case 0:
                // Order map: set up the map, keep it on the fragment, then attach the order-state
                // and tracking-location observers.
                OrderMapFragment orderMapFragment = (OrderMapFragment) bindingFragment;
                OrderMapFragment.Companion companion = OrderMapFragment.Companion;
                k_2.f(orderMapFragment, "this$0");
                k_2.f(naverMap, "map");
                naverMap.p((LocationController) orderMapFragment.moveThreshold.getValue());
                naverMap.q(d_2.NoFollow);
                u_2 uiSettings = naverMap.c;
                uiSettings.b(true);
                uiSettings.c(8388661);
                // The four values are in dp (0, 80, 16, 0) and are converted to pixels here, so
                // they scale with screen density.
                uiSettings.d(TextUtilKt.dpToPxInt(0), TextUtilKt.dpToPxInt(80), TextUtilKt.dpToPxInt(16), TextUtilKt.dpToPxInt(0));
                orderMapFragment.naverMap = naverMap;
                LiveData liveData = orderMapFragment.getViewModel().orderStateFlow;
                // Observers use the view lifecycle owner, not the fragment, because they update
                // this fragment's map view.
                z_2 viewLifecycleOwner = orderMapFragment.getViewLifecycleOwner();
                OrderMapFragment.OrderMarkerUpdater orderMarkerUpdater = new OrderMapFragment.OrderMarkerUpdater(orderMapFragment);
                liveData.e(viewLifecycleOwner, new FunctionObserver(orderMarkerUpdater, 12));
                LiveData liveData2 = orderMapFragment.getViewModel().trackingLocationState;
                z_2 viewLifecycleOwner2 = orderMapFragment.getViewLifecycleOwner();
                OrderMapFragment.RouteOverlayUpdater routeOverlayUpdater = new OrderMapFragment.RouteOverlayUpdater(orderMapFragment);
                liveData2.e(viewLifecycleOwner2, new IndexedObserver(11, routeOverlayUpdater));
                return;
            default:
                // Drivers map: this branch also handles any mode other than 0.
                DriversMapFragment driversMapFragment = (DriversMapFragment) bindingFragment;
                DriversMapFragment.Companion companion2 = DriversMapFragment.COMPANION;
                k_2.f(driversMapFragment, "this$0");
                k_2.f(naverMap, "map");
                naverMap.p((LocationController) driversMapFragment.locationSource.getValue());
                naverMap.q(d_2.NoFollow);
                u_2 uiSettings2 = naverMap.c;
                uiSettings2.b(true);
                uiSettings2.e(false);
                uiSettings2.a(false);
                Location location = ((LocationTracker) driversMapFragment.locationManager.getValue()).getLocation();
                // With no location yet, the call below is skipped.
                if (location != null) {
                    naverMap.l(a_2.h(new LatLng(location.getLatitude(), location.getLongitude())));
                }
                LiveData markers = m_2.a(((WatchAroundDriverViewModel) driversMapFragment.viewModel.getValue()).markers, null, 3);
                z_2 viewLifecycleOwner3 = driversMapFragment.getViewLifecycleOwner();
                DriversMapFragment.DriverMarkersUpdater driverMarkersUpdater = new DriversMapFragment.DriverMarkersUpdater(driversMapFragment);
                markers.e(viewLifecycleOwner3, new FunctionObserver(driverMarkersUpdater, 22));
                // Here the map is stored only after the marker observer is attached, while the
                // order branch stores it before its observers.
                driversMapFragment.naverMap = naverMap;
                LiveData selectedDriver = m_2.a(((WatchAroundDriverViewModel) driversMapFragment.viewModel.getValue()).selectedDriver, null, 3);
                z_2 viewLifecycleOwner4 = driversMapFragment.getViewLifecycleOwner();
                // MapCameraMover receives the map itself rather than the fragment.
                DriversMapFragment.MapCameraMover mapCameraMover = new DriversMapFragment.MapCameraMover(naverMap);
                selectedDriver.e(viewLifecycleOwner4, new IndexedObserver(24, mapCameraMover));
                return;
        }
    }
}
