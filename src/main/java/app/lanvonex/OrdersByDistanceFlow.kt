/*
 * Drops orders whose shop lies farther than the stored maximum distance, rereading that setting on
 * every upstream emission; a stored value of -1 turns the filter off.
 */
package app.lanvonex

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import order.HomeOrderItem

internal class OrdersByDistanceFlow(
    private val upstream: Flow<List<HomeOrderItem>>,
    private val repository: LanvoNexRepository,
) : Flow<List<HomeOrderItem>> {
    override suspend fun collect(collector: FlowCollector<List<HomeOrderItem>>) {
        upstream.collect { orders ->
            val nullableMD = repository.dataStoreManager.maxDistance
                .value.takeIf { it != -1 }
            val ordersFilteredByDistance = nullableMD?.let { maxDistance ->
                orders.filter {
                    // The location manager measures each order's distance separately; an order
                    // exactly at the maximum is kept.
                    repository.locationManager.distanceTo(
                        it.shopLatitude,
                        it.shopLongitude
                    ) <= maxDistance
                }
            } ?: orders
            collector.emit(ordersFilteredByDistance)
        }
    }
}
