/*
 * Sorts each upstream order list by OrderPriorityComparator before passing it downstream.
 */
package app.chat.message

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import order.HomeOrderItem

private class SortedHomeOrderFlow(private val upstream: Flow<List<HomeOrderItem>>) : Flow<ArrayList<HomeOrderItem>> {
    override suspend fun collect(collector: FlowCollector<ArrayList<HomeOrderItem>>) {
        upstream.collect(SortedHomeOrderFlowCollector(collector))
    }

    private class SortedHomeOrderFlowCollector(
        private val downstream: FlowCollector<ArrayList<HomeOrderItem>>
    ) : FlowCollector<List<HomeOrderItem>> {
        override suspend fun emit(value: List<HomeOrderItem>) {
            // The list is sorted in place, so downstream receives the very instance that upstream
            // emitted, now reordered.
            val homeOrders = value as ArrayList<HomeOrderItem>

            // Empty and single-item lists are passed through without sorting.
            if(homeOrders.size > 1)
                homeOrders.sortWith(OrderPriorityComparator())

            downstream.emit(homeOrders)
        }
    }
}
