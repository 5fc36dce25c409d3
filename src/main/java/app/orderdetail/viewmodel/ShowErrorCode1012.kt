/*
 * Callback that sends the view model the event code 1012 when invoked.
 */
package app.orderdetail.viewmodel

class ShowErrorCode1012(private val viewModel: OrderDetailViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.emitViewEvent(1012)
    }
}
