package app.orderdetail.viewmodel

import melneren.driver.mobileapp.base.order.Order
import kotlinx.coroutines.flow.catch

internal class RequestAssignCoroutine(private val viewModel: OrderDetailViewModel) {
    /**
     * Does nothing when the payment info is null or empty; only the first order is assigned.
     */
    suspend operator fun invoke() {
        val orderList = viewModel.orderListState.value ?: return
        if (orderList.isEmpty()) return

        val order = orderList.first() as Order
        viewModel.repository
            .assignOrder(order.orderId)
            .catch { RequestAssignErrorHandler(viewModel)(it) }
            .collect(RequestAssignCollector(viewModel))
    }
}
