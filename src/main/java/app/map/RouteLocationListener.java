/*
 * Does the same route rebuild as the Naver listener but for the other map SDK, on an
 * InaviMapFragment. On each location update it clears the reused lines list, adds the device
 * position when a location is present and the order is not DONE, appends the first overlay's
 * points and hands the list to drawRoute. Unlike the Naver version, this callback accepts a null
 * location, in which case the route is drawn from the overlay points alone.
 */
package app.map;

import android.location.Location;

import com.talrevia.mapsdk.geometry.LatLng;
import com.talrevia.mapsdk.maps.LocationProvider;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import melneren.driver.mobileapp.base.order.Order;

import kotlin.jvm.internal.Intrinsics;

import app.overlay.BaseOverlay;

public final class RouteLocationListener implements LocationProvider.OnLocationChangedListener {
    public final List lines;
    public final InaviMapFragment owner;
    public final List overlays;

    public RouteLocationListener(ArrayList arrayList, InaviMapFragment inaviMapFragment, ArrayList arrayList2) {
        this.lines = arrayList;
        this.owner = inaviMapFragment;
        this.overlays = arrayList2;
    }

    @Override // com.talrevia.mapsdk.maps.LocationProvider.OnLocationChangedListener
    public final void onLocationChanged(Location location) {
        InaviMapFragment.Companion companion = InaviMapFragment.companion;
        List list = this.lines;
        Intrinsics.checkNotNullParameter(list, "$lines");
        InaviMapFragment inaviMapFragment = this.owner;
        Intrinsics.checkNotNullParameter(inaviMapFragment, "this$0");
        List list2 = this.overlays;
        Intrinsics.checkNotNullParameter(list2, "$overlays");
        List list3 = true ^ list.isEmpty() ? list : null;
        if (list3 != null) {
            list3.clear();
        }
        // A null location skips only the current-position point; the overlay points are still
        // added and drawn.
        if (location != null) {
            Order.OrderState currentState = inaviMapFragment.getCurrentState();
            if ((currentState != Order.OrderState.DONE ? currentState : null) != null) {
                list.add(new LatLng(location.getLatitude(), location.getLongitude()));
            }
        }
        // Requires a non-empty overlays list, since CollectionsKt.first throws when it is empty.
        list.addAll(inaviMapFragment.buildRouteLatLngs((BaseOverlay) CollectionsKt.first(list2)));
        inaviMapFragment.drawRoute(list);
    }
}
