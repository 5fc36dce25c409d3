package app.orderdetail.viewmodel

import app.order.ChangeOrderFlagFlow
import app.order.OrderStateFlow
import kotlinx.coroutines.flow.flow

import app.binding.Toast
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.flow.catch
import melneren.driver.mobileapp.base.order.Order

internal class RequestForceAssignDenyCoroutine(private val viewModel: OrderDetailViewModel,
                                              private val callback: () -> Unit) {
    suspend operator fun invoke() {
        val orderList = viewModel.orderListState.value
        // A null list shows a load-failure toast, while an empty list returns silently.
        if (orderList == null) {
            viewModel.emitViewEvent(Toast(viewModel.appContext.getString(R.string.fail_to_load_order)))
            return
        }
        if (orderList.isEmpty()) return

        val order = orderList.first() as Order
        // Sends the first order back to receipt state with the checked flag; the callback runs
        // only when the flow emits an order.
        viewModel.repository.let { repo -> repo.changeOrderState(
            OrderStateFlow(flow { ChangeOrderFlagFlow(repo.createRequestFlow(order.orderId), Order.OrderFlag.CHECKED, repo).collect(this) },
                Order.OrderState.RECEIPT, repo), "wda_Order_DriverAssignDeny") }
            .catch { ForceAssignDenyErrorHandler(viewModel)(it) }
            .collect(ForceAssignDenyCollector(callback))
    }
}
