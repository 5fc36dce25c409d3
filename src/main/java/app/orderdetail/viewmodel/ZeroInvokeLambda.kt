/*
 * Emits view event 0 on the given view model when invoked.
 */
package app.orderdetail.viewmodel

private class ZeroInvokeLambda(private val viewModel: OrderDetailViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.emitViewEvent(0)
    }
}
