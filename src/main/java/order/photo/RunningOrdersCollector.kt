/*
 * Turns each emitted list of running home-order items into overlays, pairing each order with its
 * shop and customer coordinates, then forwards the list downstream.
 */
package order.photo

import app.overlay.GeoPoint
import app.overlay.OrderDetailRunningOverlay
import kotlinx.coroutines.flow.FlowCollector
import order.HomeOrderItem

class RunningOrdersCollector(private val downstream: FlowCollector<List<OrderDetailRunningOverlay>>) :
    FlowCollector<List<HomeOrderItem>> {

    override suspend fun emit(value: List<HomeOrderItem>) {
        // The output keeps the input's order and size, so an empty list emits an empty overlay
        // list.
        downstream.emit(value.map { homeOrderItem ->
            OrderDetailRunningOverlay(
                order = homeOrderItem,
                shop = GeoPoint.Shop(homeOrderItem.shopLatitude, homeOrderItem.shopLongitude),
                customer = GeoPoint.Customer(
                    homeOrderItem.customerLatitude, homeOrderItem.customerLongitude
                )
            )
        })
    }
}
