/*
 * Shows the exception message in a dialog whose button runs DismissDialogAction, then rethrows so
 * the failure still propagates.
 */
package app.login.viewmodel

import app.binding.DialogOptions

/**
 * 로그인 시작 코루틴 예외 처리
 */
class StartLoginErrorHandler(private val viewModel: LoginViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.emitViewEvent(
            DialogOptions(
                message = e.message,
                positiveAction = DismissDialogAction(viewModel)
            )
        )
        throw e
    }
}
