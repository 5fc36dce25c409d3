package app.orderdetail.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import melneren.driver.mobileapp.base.order.Order

internal class ForceAssignDenyCollector(private val callback: () -> Unit) : FlowCollector<Order> {
    /**
     * Runs the callback once per emitted order, ignoring its contents.
     */
    override suspend fun emit(value: Order) {
        callback()
    }
}
