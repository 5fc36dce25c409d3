package app.orderdetail.viewmodel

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
        viewModel.repository
            .createRequestFlow(order.orderId)
            .changeOrderFlag(Order.OrderFlag.CHECKED)
            .changeOrderStatus(Order.OrderState.RECEIPT)
            .executeRequest(tag = "wda_Order_DriverAssignDeny")
            .catch { ForceAssignDenyErrorHandler(viewModel)(it) }
            .collect(ForceAssignDenyCollector(callback))
    }
}
