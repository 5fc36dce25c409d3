package app.map;

import com.naver.maps.map.NaverMap;
import com.naver.maps.map.d_2;

import app.orderdetail.viewmodel.OrderDetailViewModel;

import z6.k_2;

/**
 * Runs when the map goes idle and brings the view model's tracking state back in line with the
 * map.
 */
public final class MapIdleListener implements NaverMap.h_2 {
    public final NaverMap map;
    public final OrderMapFragment owner;

    public MapIdleListener(NaverMap naverMap, OrderMapFragment orderMapFragment) {
        this.map = naverMap;
        this.owner = orderMapFragment;
    }

    @Override // com.naver.maps.map.NaverMap.h_2
    public final void a() {
        OrderMapFragment.Companion companion = OrderMapFragment.Companion;
        NaverMap naverMap = this.map;
        k_2.f(naverMap, "$map");
        OrderMapFragment orderMapFragment = this.owner;
        k_2.f(orderMapFragment, "this$0");
        // Only a map mode of NoFollow leads to a view model update.
        d_2 obj = naverMap.h.d;
        if (!(obj == d_2.NoFollow)) {
            obj = null;
        }
        if (obj != null) {
            Object trackingState = orderMapFragment.getViewModel().trackingModeState.d();
            // toggleTracking is not called when the state is null or already NoTracking.
            if ((trackingState != OrderDetailViewModel.TrackingState.NoTracking ? trackingState : null) != null) {
                orderMapFragment.getViewModel().toggleTracking();
            }
        }
    }
}
