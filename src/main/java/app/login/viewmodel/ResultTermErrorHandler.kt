/*
 * Turns a terms-agreement request failure into a non-cancelable dialog whose positive button runs
 * ResetLoadingAction.
 */
package app.login.viewmodel

import app.binding.DialogOptions
import herodv.melneren.driver.mobileapp.R

/**
 * 이용 약관 동의 코루틴 예외 처리
 */
class ResultTermErrorHandler(private val viewModel: LoginViewModel) {
    suspend operator fun invoke(throwable: Throwable) {
        // Falls back to the unknown-error string when the exception has no message.
        val message: String =
            throwable.message ?: viewModel.appContext.getString(R.string.unknown_error_message)
        viewModel.emitViewEvent(
            DialogOptions(
                message = message,
                cancelable = false,
                positiveAction = ResetLoadingAction(viewModel)
            )
        )
    }

}
