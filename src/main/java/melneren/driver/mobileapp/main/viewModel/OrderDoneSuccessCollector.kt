/*
 * A flow collector that ignores each emitted value and, on every emission, sends a success toast
 * with the order-done message to the view model's event stream.
 */
package melneren.driver.mobileapp.main.viewModel

import app.binding.Toast
import app.binding.ToastType
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.flow.FlowCollector

private class OrderDoneSuccessCollector<T>(
    private val viewModel: MainViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        viewModel.emitViewEvent(
            Toast(
                message = viewModel.appContext.getString(R.string.msg_order_done_success),
                customToastType = ToastType.TYPE_SUCCESS,
            ),
        )
    }
}
