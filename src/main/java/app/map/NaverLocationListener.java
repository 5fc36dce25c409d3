/*
 * Rebuilds the route drawn on the order map each time the map reports a new location. The lines
 * list is owned by the caller and reused: each call clears it, adds the current position unless
 * the order is DONE, appends the points from the first overlay and passes the same list to
 * drawRoute. For example, with three overlay points and an order still in progress, drawRoute
 * receives four points starting with the device position; once the order is DONE it receives only
 * the three.
 */
package app.map;

import android.location.Location;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.NaverMap;

import java.util.ArrayList;
import java.util.List;

import app.overlay.BaseOverlay;

import kotlin.collections.CollectionsKt;

import melneren.driver.mobileapp.base.order.Order;

import kotlin.jvm.internal.Intrinsics;

public final class NaverLocationListener implements NaverMap.OnLocationChangeListener {
    public final List lines;
    public final OrderMapFragment owner;
    public final List overlays;

    public NaverLocationListener(List arrayList, OrderMapFragment orderMapFragment, List arrayList2) {
        this.lines = arrayList;
        this.owner = orderMapFragment;
        this.overlays = arrayList2;
    }

    @Override // com.naver.maps.map.NaverMap.OnLocationChangeListener
    public final void onLocationChange(Location location) {
        OrderMapFragment.Companion companion = OrderMapFragment.Companion;
        List list = this.lines;
        Intrinsics.checkNotNullParameter(list, "$lines");
        OrderMapFragment orderMapFragment = this.owner;
        Intrinsics.checkNotNullParameter(orderMapFragment, "this$0");
        List list2 = this.overlays;
        Intrinsics.checkNotNullParameter(list2, "$overlays");
        Intrinsics.checkNotNullParameter(location, "location");
        // Clearing is skipped for an empty list, which leaves the same result as clearing it.
        List list3 = true ^ list.isEmpty() ? list : null;
        if (list3 != null) {
            list3.clear();
        }
        Order.OrderState currentState = orderMapFragment.getCurrentState();
        // Kept as null when the state is DONE, so a finished order's route no longer starts from
        // the device position.
        if ((currentState != Order.OrderState.DONE ? currentState : null) != null) {
            list.add(new LatLng(location.getLatitude(), location.getLongitude()));
        }
        // CollectionsKt.first throws NoSuchElementException if the overlays list is empty, so it
        // must hold at least one overlay before locations arrive.
        list.addAll(orderMapFragment.toLatLngs((BaseOverlay) CollectionsKt.first(list2)));
        orderMapFragment.drawRoute(list);
    }
}
