package app.orderdetail.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import melneren.driver.mobileapp.base.order.Order

internal class RequestAssignCollector(private val viewModel: OrderDetailViewModel) :
    FlowCollector<Order> {
    /**
     * Ignores the emitted order and only signals the view with event 0.
     */
    override suspend fun emit(value: Order) {
        viewModel.emitViewEvent(0)
    }
}
