/*
 * Fetches payment info for one order through the shared request wrapper and passes each result to
 * the callback; a failure shows a toast instead.
 */
package app.chat.message

import app.api.request
import app.binding.Toast
import app.repository.getPaymentInfo
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.flow.catch
import order.HomeOrderItem
import melneren.driver.mobileapp.main.viewModel.MainViewModel
import melneren.driver.mobileapp.payment.model.PaymentInfo

class RequestPaymentInfoJob(
    private val viewModel: MainViewModel,
    private val order: HomeOrderItem,
    private val onResult: (PaymentInfo) -> Unit
) {
    suspend operator fun invoke() {
        val flow = request { viewModel.repository.getPaymentInfo(order.orderId) }
        // catch only handles errors from upstream, so an exception thrown inside onResult is not
        // turned into a toast; a null message falls back to the unknown-error string.
        flow.catch { e ->
            viewModel.emitViewEvent(Toast(e.message ?: viewModel.appContext.getString(R.string.unknown_error_message)))
        }.collect {
            onResult.invoke(it)
        }
    }
}
