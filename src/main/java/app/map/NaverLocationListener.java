package app.map;

import android.location.Location;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.NaverMap;

import java.util.ArrayList;
import java.util.List;

import app.overlay.BaseOverlay;

import o6.u_2;

import melneren.driver.mobileapp.base.order.Order;

import z6.k_2;

/**
 * Rebuilds the order route on each Naver location update, reusing the shared lines list.
 */
public final class NaverLocationListener implements NaverMap.g_2 {
    public final List lines;
    public final OrderMapFragment owner;
    public final List overlays;

    public NaverLocationListener(ArrayList arrayList, OrderMapFragment orderMapFragment, ArrayList arrayList2) {
        this.lines = arrayList;
        this.owner = orderMapFragment;
        this.overlays = arrayList2;
    }

    @Override // com.naver.maps.map.NaverMap.g_2
    public final void a(Location location) {
        OrderMapFragment.Companion companion = OrderMapFragment.Companion;
        List list = this.lines;
        k_2.f(list, "$lines");
        OrderMapFragment orderMapFragment = this.owner;
        k_2.f(orderMapFragment, "this$0");
        List list2 = this.overlays;
        k_2.f(list2, "$overlays");
        k_2.f(location, "location");
        // Clear the old points so each update starts from an empty route.
        List list3 = true ^ list.isEmpty() ? list : null;
        if (list3 != null) {
            list3.clear();
        }
        // The current position is added first only while the order state is non-null and not DONE.
        // Unlike RouteLocationListener, location is read without a null check.
        Order.OrderState currentState = orderMapFragment.getCurrentState();
        if ((currentState != Order.OrderState.DONE ? currentState : null) != null) {
            list.add(new LatLng(location.getLatitude(), location.getLongitude()));
        }
        // The remaining points come from the overlays list.
        list.addAll(orderMapFragment.toLatLngs((BaseOverlay) u_2.l(list2)));
        orderMapFragment.drawRoute(list);
    }
}
