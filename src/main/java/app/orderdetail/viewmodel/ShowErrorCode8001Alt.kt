/*
 * Callback that sends the view model the event code 8001 when invoked.
 */
package app.orderdetail.viewmodel

class ShowErrorCode8001Alt(private val viewModel: OrderDetailViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.emitViewEvent(8001)
    }
}
