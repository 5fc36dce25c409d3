/*
 * A no-argument callback that emits view event 8001 through the view model.
 */
package app.orderdetail.viewmodel

class Notify8001Action(private val viewModel: OrderDetailViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.emitViewEvent(8001)
    }
}
