/*
 * Turns a failure into a toast emitted to the given collector, using the throwable's message or,
 * when it has none, the unknown-error string.
 */
package app.payment.viewmodel

import app.binding.Toast
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.flow.FlowCollector

class PaymentQueryErrorHandler(
    private val viewModel: PaymentViewModel
) {
    suspend fun handle(collector: FlowCollector<Any>, error: Throwable) = collector.emit(
        Toast(error.message ?: viewModel.appContext.getString(R.string.unknown_error_message))
    )
}
