package app.chat.message

import app.binding.Toast
import app.binding.ToastType
import app.order.OrderStateFlow
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import melneren.driver.mobileapp.base.order.Order.OrderState
import melneren.driver.mobileapp.main.viewModel.MainViewModel

class RequestOrderPickUp(private val viewModel: MainViewModel, private val orderId: Long) {


    suspend operator fun invoke() {
            val repository = viewModel.repository
            // Asks for the PICKUP state on this order through the repository's networkRequest
            // wrapper.
            repository.networkRequest(OrderStateFlow(repository.createRequestFlow(orderId), OrderState.PICKUP, repository), "wda_Order_HoldRequest")
                .catch {
                    // A failure shows its message as a plain toast; a null message gives an empty
                    // one.
                    viewModel.emitViewEvent(Toast(it.message ?: ""))
                }.collect {
                    // Every emitted value shows the success toast, so several emissions mean
                    // several toasts.
                    viewModel.emitViewEvent(Toast(viewModel.appContext.getString(R.string.msg_pick_up_success), customToastType = ToastType.TYPE_SUCCESS))
                }

    }
}
