/*
 * Callable dialog action that emits view event 0 when invoked.
 */
package app.login.viewmodel

class UpdateErrorRetryAction(private val viewModel: LoginViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.emitViewEvent(0)
    }
}
