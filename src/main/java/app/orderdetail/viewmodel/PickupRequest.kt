/*
 * Asks the repository to move the first listed order to the PICKUP state and reports the outcome
 * to the view as events.
 */
package app.orderdetail.viewmodel

import app.binding.Toast
import app.binding.ToastType
import app.order.OrderStateFlow
import herodv.melneren.driver.mobileapp.R
import melneren.driver.mobileapp.base.order.Order
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

suspend fun OrderDetailViewModel.requestPickup() {

    // A null or empty orderListState does nothing; otherwise the first entry's orderId drives
    // the PICKUP request.
    orderListState.value?.run {
        if (isEmpty())
            return
        // changeOrderState gets an OrderStateFlow whose upstream fetches the order again by id,
        // plus a request name string.
        repository.changeOrderState(
            OrderStateFlow(
                upstream = repository.createRequestFlow(first().orderId),
                requestType = Order.OrderState.PICKUP,
                repository = repository,
            ),
            "wda_Order_HoldRequest"
        ).catch { error ->
            emitViewEvent(
                Toast(
                    message = error.message ?: appContext.getString(R.string.unknown_error_message)
                )
            )
        }.collect {
            // Each success emits a success-styled toast and then the integer 0 as a separate view
            // event, in that order.
            with(appContext.getString(R.string.msg_pick_up_success)) {
                emitViewEvent(Toast(this, customToastType = ToastType.TYPE_SUCCESS))
                emitViewEvent(0)
            }
        }
    }
}
