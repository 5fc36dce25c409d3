/*
 * Turns each list of running orders from the upstream flow into a list of overlays, one per order.
 * Each overlay pairs the order with a shop point and a customer point built from its coordinates.
 */
package orderdetail.repository

import app.overlay.GeoPoint
import app.overlay.OrderDetailRunningOverlay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import order.HomeOrderItem

class RunningOrdersFlow(private val upstream: Flow<List<HomeOrderItem>>)
    : Flow<List<OrderDetailRunningOverlay>>
{
    /**
     * Nothing runs until this flow is collected. Each upstream list then yields exactly one
     * emission, with the orders kept in the same order.
     */
    override suspend fun collect(collector: FlowCollector<List<OrderDetailRunningOverlay>>) {
        upstream.collect { list ->
            collector.emit(list.map {
                OrderDetailRunningOverlay(
                    order = it,
                    shop = GeoPoint.Shop(it.shopLatitude, it.shopLongitude),
                    customer = GeoPoint.Customer(it.customerLatitude, it.customerLongitude)
                )
            })
        }
    }
}
