/*
 * Wraps an order flow and re-emits only the orders whose driver flag has ASSIGNED or REQUESTED set
 * and CHECKED unset. Each collection of this flow collects the upstream again.
 */
package app.orderdetail.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import melneren.driver.mobileapp.base.order.Order
import melneren.driver.mobileapp.base.order.Order.OrderFlag

class AssignedOrderFlow(private val upstream: Flow<Order>) : Flow<Order> {
    override suspend fun collect(collector: FlowCollector<Order>) {
        upstream.collect { order ->
            val flag = order.driverOrderFlag
            val isTargeted = OrderFlag.ASSIGNED.hasFlag(flag) || OrderFlag.REQUESTED.hasFlag(flag)
            val isChecked = OrderFlag.CHECKED.hasFlag(flag)
            // For example, an order flagged ASSIGNED that is also CHECKED is dropped.
            if (isTargeted && !isChecked) {
                collector.emit(order)
            }
        }
    }
}
