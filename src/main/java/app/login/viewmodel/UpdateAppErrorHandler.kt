/*
 * Shows a download failure in a non-cancelable dialog whose positive button runs
 * UpdateErrorRetryAction.
 */
package app.login.viewmodel

import app.binding.DialogOptions
import herodv.melneren.driver.mobileapp.R

/**
 * 앱 업데이트 코루틴 에러 처리
 */
class UpdateAppErrorHandler(private val viewModel: LoginViewModel) {
    suspend operator fun invoke(throwable: Throwable) {
        // Uses the unknown-error string when the exception carries no message.
        val message: String =
            throwable.message ?: viewModel.appContext.getString(R.string.unknown_error_message)
        viewModel.emitViewEvent(
            DialogOptions(
                message = message,
                cancelable = false,
                positiveAction = UpdateErrorRetryAction(viewModel)
            )
        )
    }
}
