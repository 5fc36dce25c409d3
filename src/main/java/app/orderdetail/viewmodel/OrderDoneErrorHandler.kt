package app.orderdetail.viewmodel

import app.binding.Toast
import herodv.melneren.driver.mobileapp.R

internal class OrderDoneErrorHandler(private val viewModel: OrderDetailViewModel) {
    /**
     * Uses the generic unknown-error text when the throwable has no message.
     */
    suspend operator fun invoke(t: Throwable) {
        viewModel.emitViewEvent(
            Toast(
                t.message ?: viewModel.appContext.getString(R.string.unknown_error_message)
            )
        )
    }
}
