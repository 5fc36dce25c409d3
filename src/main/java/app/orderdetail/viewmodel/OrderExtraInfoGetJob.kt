/*
 * Fetches an order, then, for finished or cancelled orders, loads its extra info into the view
 * model's orderExtraInfo state, showing any failure of that second request as a toast.
 */
package app.orderdetail.viewmodel

import app.api.request
import app.binding.Toast
import orderdetail.repository.OrderExtraInfoGetCoroutine
import melneren.driver.mobileapp.base.order.Order
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import ui.orEmpty

/**
 * Extra info is fetched only for DONE or CANCEL orders; for other states
 * orderExtraInfo stays unchanged.
 */
suspend fun OrderDetailViewModel.requestOrderExtraInfoGet(orderId: Long) {
    repository.createRequestFlow(orderId).collect { order ->
        when (Order.OrderState.fromCode(order.orderState)) {
            Order.OrderState.DONE, Order.OrderState.CANCEL -> {
                // Failures are caught on this inner flow, so a null message gives an empty toast
                // and the outer collection keeps running.
                request(
                    OrderExtraInfoGetCoroutine(repository, order.orderId)
                ).catch { error ->
                    emitViewEvent(Toast(error.message.orEmpty()))
                }.collect { orderExtraInfo ->
                    this@requestOrderExtraInfoGet.orderExtraInfo.value = orderExtraInfo
                }
            }
            else -> {}
        }
    }
}
