/*
 * A no-argument callback that emits view event 1012 through the view model.
 */
package app.orderdetail.viewmodel

class Notify1012RetryAction(private val viewModel: OrderDetailViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.emitViewEvent(1012)
    }
}
