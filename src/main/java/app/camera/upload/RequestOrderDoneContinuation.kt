/*
 * Requests the order-done state change and reports the result to the view. A flow built from
 * ChangeOrderStateLambda, fed by the current order flow, runs upstream on
 * CoroutineErrorHandlers.defaultHandler. Failures go to OrderDoneErrorHandler, which shows an
 * error toast. Each emitted Order goes to OrderDoneCollector, which shows a success toast and then
 * starts a separate wait to open MainActivity.
 */
package app.camera.upload

import app.binding.CoroutineErrorHandlers
import app.binding.Toast
import app.binding.ToastType
import androidx.lifecycle.viewModelScope
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import order.photo.ChangeOrderStateLambda
import order.photo.GetOrderAction
import melneren.driver.mobileapp.base.order.Order

class RequestOrderDoneContinuation(
    private val viewModel: PhotoViewModel
) {
    suspend fun execute() {
        with(viewModel) {
            flow(
                ChangeOrderStateLambda(
                    flow       = GetOrderAction(repository, orderId)(),
                    repository = repository,
                    processName = "wda_Order_DoneReq"
                )::invoke
            ).flowOn(CoroutineErrorHandlers.defaultHandler)
                .catch { cause ->
                    OrderDoneErrorHandler(viewModel).handle(cause)
                }.collect(
                    OrderDoneCollector(viewModel)
                )
        }
    }

    private class OrderDoneCollector(
        private val viewModel: PhotoViewModel
    ) : FlowCollector<Order> {
        override suspend fun emit(value: Order) {
            viewModel.emitViewEvent(
                Toast(
                    message = viewModel.appContext.getString(R.string.msg_order_done_success),
                    customToastType    = ToastType.TYPE_SUCCESS
                )
            )
            val orderId    = value.orderId
            // The wait is launched in viewModelScope rather than awaited, so emit returns at once
            // while the wait goes on until the scope is cancelled.
            viewModel.viewModelScope.launch(CoroutineErrorHandlers.ioHandler) {
                GoMainActivityContinuation(
                    viewModel    = viewModel,
                    orderId      = orderId
                ).execute()
            }
        }
    }

    private class OrderDoneErrorHandler(
        private val viewModel: PhotoViewModel
    ) {
        suspend fun handle(throwable: Throwable) =
            viewModel.emitViewEvent(
                Toast(
                    message =
                    throwable.message ?: viewModel.appContext.getString(R.string.unknown_error_message)
                )
            )
    }
}
