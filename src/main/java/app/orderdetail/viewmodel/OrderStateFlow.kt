/*
 * Wraps an order flow and re-emits only the orders whose state code matches ASSIGN, PICKUP or
 * DONE, dropping every other state. The upstream is collected once for each collection of this
 * flow.
 */
package app.orderdetail.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import melneren.driver.mobileapp.base.order.Order
import melneren.driver.mobileapp.base.order.Order.OrderState

class OrderStateFlow(private val upstream: Flow<Order>) : Flow<Order> {
    override suspend fun collect(collector: FlowCollector<Order>) {
        upstream.collect { order ->
            if (OrderState.ASSIGN.matchesCode(order.orderState) ||
                OrderState.PICKUP.matchesCode(order.orderState) ||
                OrderState.DONE.matchesCode(order.orderState)
            ) {
                collector.emit(order)
            }
        }
    }
}
