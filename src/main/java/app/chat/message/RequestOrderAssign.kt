package app.chat.message

import app.binding.Toast
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import melneren.driver.mobileapp.main.viewModel.MainViewModel

class RequestOrderAssign(private val viewModel: MainViewModel, private val orderId: Long) {
    suspend operator fun invoke() {
        // Failures become a toast instead of propagating; collect() discards any emitted values.
        viewModel.repository.assignOrder(orderId).catch {
            viewModel.emitViewEvent(Toast(it.message ?: ""))
        }.collect()
    }
}
