/*
 * Moves the first listed order back a step: by the ordinal of its current state it asks the
 * repository's changeOrderState to set ASSIGN or RECEIPT, then reports failures as view events,
 * and reports completion only when the starting state was ASSIGN.
 */
package app.orderdetail.viewmodel

import app.binding.Toast
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.flow.catch
import melneren.driver.mobileapp.base.order.Order
import app.order.OrderStateFlow

class RequestStateCancel(private val viewModel: OrderDetailViewModel) {
    suspend operator fun invoke() {
        val orderList = viewModel.orderListState.value
        // A null list emits view event 0 and sends nothing, while an empty list returns silently.
        orderList ?: return viewModel.emitViewEvent(0)
        if (orderList.isEmpty()) return
        val orderInfo = orderList.first()
        val currentOrderState = Order.OrderState.fromCode(orderInfo.orderState)   // 현재 주문 상태

        // Only ordinals 6 and 5 send a request; every other state returns with no event.
        val requestFlow = when (currentOrderState.ordinal) {
            // 픽업 취소: ASSIGN 상태로 되돌림
            6 -> with(viewModel.repository) {
                changeOrderState(
                    OrderStateFlow(createRequestFlow(orderInfo.orderId), Order.OrderState.ASSIGN, this),
                    "wda_Order_PickUpCancel"
                )
            }
            // 운행 취소: RECEIPT 상태로 되돌림
            5 -> with(viewModel.repository) {
                changeOrderState(
                    OrderStateFlow(createRequestFlow(orderInfo.orderId), Order.OrderState.RECEIPT, this),
                    "wda_Order_RunningCancel"
                )
            }
            else -> return
        }

        // Errors become a Toast, using the fallback string when the message is null, and are not
        // rethrown.
        requestFlow.catch { e ->
            val message = e.message ?: viewModel.appContext.getString(R.string.unknown_error_message)
            viewModel.emitViewEvent(Toast(message))
        }.collect {
            if (currentOrderState == Order.OrderState.ASSIGN) viewModel.emitViewEvent(0)
        }
    }
}
