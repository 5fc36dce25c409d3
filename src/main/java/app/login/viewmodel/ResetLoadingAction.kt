/*
 * Callable action that emits view event 0 to its view model.
 */
package app.login.viewmodel

class ResetLoadingAction(private val viewModel: LoginViewModel): () -> Unit{
    override fun invoke() {
        viewModel.emitViewEvent(0)
    }
}
