package app.chat.message

import app.binding.Toast
import app.order.OrderStateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withTimeoutOrNull
import melneren.driver.mobileapp.base.order.Order.OrderState
import melneren.driver.mobileapp.base.order.waitPreAssign
import melneren.driver.mobileapp.main.viewModel.MainViewModel

class RequestOrderPreAssign(private val viewModel: MainViewModel, private val orderId: Long, private val onSuccess: () -> Unit) {
    suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.repository
        val orderFlow = repository.networkRequest(OrderStateFlow(repository.createRequestFlow(orderId), OrderState.ASSIGN_REQUESTED, repository), "wda_Order_DriverAssignRequest")
        // The timeout only covers obtaining the flow; collecting it happens afterwards
        withTimeoutOrNull(3 * 1000L) {
            orderFlow.waitPreAssign()
        }?.catch {
            viewModel.emitViewEvent(Toast(it.message ?: ""))
        }?.collect {
            // Runs once per emitted value; a finished collect yields Unit, so the fallback toast
            // then never shows.
            onSuccess()
        } ?: viewModel.emitViewEvent(Toast("오더 정보를 수신하지 못했습니다."))

    }
}
