/*
 * Callback that sends the view model the event code 0 when invoked.
 */
package app.orderdetail.viewmodel

class ResetErrorCode(private val viewModel: OrderDetailViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.emitViewEvent(0)
    }
}
