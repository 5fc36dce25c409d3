/*
 * Drops each incoming value and emits its fixed order instead, once per value received.
 */
package app.order

import kotlinx.coroutines.flow.FlowCollector
import melneren.driver.mobileapp.base.order.Order

class OrderFlowEmitter<T>(
    private val collector: FlowCollector<Order>,
    private val order: Order,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(order)
    }
}
