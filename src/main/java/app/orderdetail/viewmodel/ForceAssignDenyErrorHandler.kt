package app.orderdetail.viewmodel

import app.binding.Toast
import ui.orEmpty

internal class ForceAssignDenyErrorHandler(private val viewModel: OrderDetailViewModel) {
    /**
     * A throwable without a message yields an empty toast text.
     */
    suspend operator fun invoke(t: Throwable) {
        viewModel.emitViewEvent(Toast(t.message.orEmpty()))
    }
}
