/*
 * Turns a stream of order lists into a stream of single orders: each list the upstream emits is
 * passed on as its first element, or as null when the list is empty.
 */
package app.notice

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import melneren.driver.mobileapp.base.order.Order

class FirstOrderFlow(private val upstream: Flow<List<Order>>) : Flow<Order?> {

    override suspend fun collect(collector: FlowCollector<Order?>) {
        upstream.collect(FirstOrderCollector(collector))
    }

    class FirstOrderCollector(private val downstream: FlowCollector<Order?>) : FlowCollector<List<Order>> {
        override suspend fun emit(value: List<Order>) {
            downstream.emit(value.firstOrNull())
        }
    }

}
