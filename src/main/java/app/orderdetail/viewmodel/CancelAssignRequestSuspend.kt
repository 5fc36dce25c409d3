/*
 * Cancels the assignment for the first order in the current list, using either a forced-assign
 * denial or a pre-assign cancel.
 */
package app.orderdetail.viewmodel

import androidx.lifecycle.viewModelScope
import app.binding.CoroutineErrorHandlers
import kotlinx.coroutines.launch
import melneren.driver.mobileapp.base.order.Order

internal suspend fun cancelAssignRequest(
    viewModel: OrderDetailViewModel,
    onComplete: () -> Unit
) {
    val paymentInfo = viewModel.orderListState.value
    if (paymentInfo == null) {
        // A null list only emits event 0, and an empty list does nothing.
        viewModel.emitViewEvent(0)
    } else if (paymentInfo.isNotEmpty()) {
        // A true result sends the order to RequestForceAssignDenyCoroutine, and false sends it to
        // requestPreAssignCancel.
        val ret = Order.OrderFlag.REQUESTED.hasFlag(paymentInfo.first().driverOrderFlag)
        if (ret) {
            // Each branch starts a new viewModelScope job with the IO error handler, so this
            // function returns before the request finishes and onComplete is handed on.
            viewModel.viewModelScope.launch(CoroutineErrorHandlers.ioHandler) {
                RequestForceAssignDenyCoroutine(viewModel, onComplete)()
            }
        } else {
            viewModel.viewModelScope.launch(CoroutineErrorHandlers.ioHandler) {
                viewModel.requestPreAssignCancel(onComplete)
            }
        }
    }
}
