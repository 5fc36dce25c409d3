package app.orderdetail.viewmodel

import app.binding.Toast
import ui.orEmpty

internal class ArrivePickupErrorHandler(private val viewModel: OrderDetailViewModel) {
    /**
     * An error without a message produces a toast with empty text.
     */
    suspend operator fun invoke(t: Throwable) {
        viewModel.emitViewEvent(Toast(t.message.orEmpty()))
    }
}
