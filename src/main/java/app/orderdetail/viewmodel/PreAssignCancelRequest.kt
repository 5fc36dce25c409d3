/*
 * Cancels the driver's pre-assignment of the first listed order by requesting a change back to
 * RECEIPT, showing errors as toasts and calling onSuccess when the change completes.
 */
package app.orderdetail.viewmodel

import app.binding.Toast
import app.order.OrderStateFlow
import herodv.melneren.driver.mobileapp.R
import melneren.driver.mobileapp.base.order.Order
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

suspend fun OrderDetailViewModel.requestPreAssignCancel(onSuccess: ()->Unit) {

    // A null list reaches the elvis and shows a fail-to-load toast; an empty list returns with no
    // feedback, because that return leaves the whole function before the elvis is reached.
    orderListState.value?.run {
        if (isEmpty())
            return
        repository.changeOrderState(
            OrderStateFlow(
                upstream = repository.createRequestFlow(first().orderId),
                requestType = Order.OrderState.RECEIPT,
                repository = repository,
            ),
            "wda_Order_DriverAssignCancel"
        ).catch { error ->
            emitViewEvent(
                Toast(
                    message = error.message ?: appContext.getString(R.string.unknown_error_message)
                )
            )
        }.collect {
            onSuccess()
        }
    } ?: emitViewEvent(
        Toast(
            message = appContext.getString(R.string.fail_to_load_order)
        )
    )
}
