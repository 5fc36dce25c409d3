/*
 * Re-sorts each upstream order list by the sorting type stored in the data store, reading it fresh
 * on every emission. It picks the distance, emergency or receipt comparator, then emits the newly
 * sorted list.
 */
package app.lanvonex

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import order.HomeOrderItem
import app.search.SortOrder

internal class SortedOrdersFlow(
    private val upstream: Flow<List<HomeOrderItem>>,
    private val repository: LanvoNexRepository,
): Flow<List<HomeOrderItem>> {
    override suspend fun collect(collector: FlowCollector<List<HomeOrderItem>>) {
        upstream.collect { orders ->
            val ordersSorted = when(SortOrder.fromCode(
                repository.dataStoreManager.orderSortingType
                    .value
            )) {
                // Nearest shop comes first; distances are recomputed on every comparison.
                SortOrder.DISTANCE -> {
                    orders.sortedWith(
                        DistanceComparator(repository = repository)
                    )
                }
                // The order with the earliest limit time comes first.
                SortOrder.EMERGENCY -> {
                    orders.sortedWith(
                        ElapsedTimeComparator()
                    )
                }
                // The lowest order number comes first.
                SortOrder.RECEIPT -> {
                    orders.sortedWith(
                        OrderIdComparator()
                    )
                }
            }
            collector.emit(ordersSorted)
        }
    }
}
