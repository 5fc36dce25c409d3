package app.orderdetail.viewmodel

import app.binding.ToastMessage
import ui.orEmpty

internal class ForceAssignDenyErrorHandler(private val viewModel: OrderDetailViewModel) {
    /**
     * A throwable without a message yields an empty toast text.
     */
    suspend operator fun invoke(t: Throwable) {
        viewModel.emitViewEvent(ToastMessage(t.message.orEmpty()))
    }
}
