/*
 * Keeps the order view model's tracking flag in step with the map when the camera stops moving. On
 * each idle event it reads the map's location tracking mode; only when that mode is NoFollow and
 * the view model still reports a state other than NoTracking does it call toggleTracking. The
 * listener holds the map and the owning fragment for the whole time it stays registered.
 */
package app.map;

import com.naver.maps.map.NaverMap;
import com.naver.maps.map.LocationTrackingMode;

import app.orderdetail.viewmodel.OrderDetailViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class MapIdleListener implements NaverMap.OnCameraIdleListener {
    public final NaverMap map;
    public final OrderMapFragment owner;

    public MapIdleListener(NaverMap naverMap, OrderMapFragment orderMapFragment) {
        this.map = naverMap;
        this.owner = orderMapFragment;
    }

    @Override // com.naver.maps.map.NaverMap.OnCameraIdleListener
    public final void onCameraIdle() {
        OrderMapFragment.Companion companion = OrderMapFragment.Companion;
        NaverMap naverMap = this.map;
        Intrinsics.checkNotNullParameter(naverMap, "$map");
        OrderMapFragment orderMapFragment = this.owner;
        Intrinsics.checkNotNullParameter(orderMapFragment, "this$0");
        LocationTrackingMode obj = naverMap.getLocationTrackingMode();
        // Keeps obj only when the map is no longer following the location, so the rest of the
        // method runs only in that case.
        if (!(obj == LocationTrackingMode.NoFollow)) {
            obj = null;
        }
        if (obj != null) {
            Object trackingState = orderMapFragment.getViewModel().getTrackingModeState().getValue();
            // Toggling only when the view model is not already NoTracking keeps repeated idle
            // events from flipping tracking back on.
            if ((trackingState != OrderDetailViewModel.TrackingState.NoTracking ? trackingState : null) != null) {
                orderMapFragment.getViewModel().toggleTracking();
            }
        }
    }
}
