package app.orderdetail.viewmodel

import androidx.lifecycle.viewModelScope
import app.binding.Toast
import app.binding.ToastType
import app.binding.CoroutineErrorHandlers
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import melneren.driver.mobileapp.base.order.Order

internal class OrderDoneCollector(private val viewModel: OrderDetailViewModel) :
    FlowCollector<Order> {
    override suspend fun emit(value: Order) {
        viewModel.emitViewEvent(
            Toast(
                viewModel.appContext.getString(R.string.msg_order_done_success),
                customToastType = ToastType.TYPE_SUCCESS
            )
        )

        val orderId = value.orderId
        // The sync runs in a separate viewModelScope coroutine with the IO handler, so emit
        // returns without waiting for it.
        viewModel.viewModelScope.launch(CoroutineErrorHandlers.ioHandler) {
            goMainActivity(viewModel, orderId)
        }
    }
}
