/*
 * Applied with a list of orders, this acts only in RECEIPT or ASSIGN_REQUESTED. For each order it
 * adds a green shop marker, a customer marker and a straight line from shop to customer. In any
 * other state the existing markers and lines stay as they are. The marker list is replaced before
 * the map check, but markers are attached and lines replaced only when a map exists.
 */
package app.map

import com.naver.maps.geometry.LatLng
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.OverlayImage
import com.naver.maps.map.overlay.PolylineOverlay
import app.overlay.BaseOverlay
import app.overlay.OrderDetailRunningOverlay
import ui.getColorCompat
import herodv.melneren.driver.mobileapp.R
import melneren.driver.mobileapp.base.order.Order.OrderState

class RouteOverlayUpdater(
    private val owner: OrderMapFragment
) : (List<BaseOverlay>) -> Unit {

    override fun invoke(orders: List<BaseOverlay>) {
        when (owner.currentState) {
            OrderState.RECEIPT, OrderState.ASSIGN_REQUESTED -> {
                // The previous markers leave the map before the list is rebuilt.
                owner.tOverlays.forEach { osm ->
                    osm.map = null
                }
                // Each order adds two markers, so three orders give six entries in tOverlays.
                orders.map {
                    mutableListOf<Marker>().apply {
                        add(Marker(LatLng(it.shop.latitude,
                            it.shop.longitude),
                            OverlayImage.fromResource(R.drawable.ic_marker_green)))
                        add(Marker(LatLng(it.customer.latitude,
                            it.customer.longitude),
                            OverlayImage.fromResource(R.drawable.ic_marker_customer)))
                    }
                }.flatten().let {
                    owner.tOverlays = it
                }
                owner.naverMap?.let { map ->
                    for (osm in owner.tOverlays) {
                        osm.map = map
                    }
                    orders.map {
                        // Every element must be an OrderDetailRunningOverlay. Any other
                        // BaseOverlay throws here.
                        val tOrder = it as OrderDetailRunningOverlay
                        mutableListOf<LatLng>().apply {
                            add(LatLng(tOrder.shop.latitude, tOrder.shop.longitude))
                            add(LatLng(tOrder.customer.latitude, tOrder.customer.longitude))
                        }.let { locations ->
                            PolylineOverlay().apply {
                                coords = locations
                                width = 4
                                color = getColorCompat(R.color.polyline_present)
                                capType = PolylineOverlay.LineCap.Round
                            }
                        }
                    }.also { lines ->
                        // The previous order lines come off the map before the new ones go on.
                        owner.routeLines.forEach { it.map = null }
                        // The route lines are replaced only in this branch, so without a map the
                        // old lines and list remain.
                        owner.routeLines = lines
                    }.forEach {
                        it.map = null
                        it.map = map
                    }
                }
            }
            else -> {}
        }
    }
}
