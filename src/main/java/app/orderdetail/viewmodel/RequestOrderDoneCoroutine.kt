package app.orderdetail.viewmodel

import kotlinx.coroutines.flow.catch
import melneren.driver.mobileapp.base.order.Order

internal class RequestOrderDoneCoroutine(private val viewModel: OrderDetailViewModel) {
    /**
     * Does nothing when the payment info is null or empty; only the first order is completed.
     */
    suspend operator fun invoke() {
        val orderList = viewModel.orderListState.value ?: return
        if (orderList.isEmpty()) return

        val order = orderList.first() as Order
        viewModel.repository
            .completeOrder(order.orderId)
            .catch { OrderDoneErrorHandler(viewModel)(it) }
            .collect(OrderDoneCollector(viewModel))
    }
}
