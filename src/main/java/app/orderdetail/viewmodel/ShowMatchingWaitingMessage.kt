/*
 * Callback that sends the view model a toast with a fixed message when invoked.
 */
package app.orderdetail.viewmodel

import app.binding.Toast

class ShowMatchingWaitingMessage(private val viewModel: OrderDetailViewModel) : Function0<Unit> {
    override fun invoke() {
        val message = Toast("매칭 대기중입니다.")
        viewModel.emitViewEvent(message)
    }
}
