/*
 * Requests an authority number for the encoded phone number, showing the server's message as a
 * toast on success and then calling the caller's callback; failures show an error toast instead.
 */
package auth

import app.api.request
import app.auth.RequestAuthorityNumber
import app.binding.Toast
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class RequestAuthorityNumberCoroutine(
	private val viewModel: AuthViewModel,
	private val encodedPhoneNumber: String,
	private val onSuccess: () -> Unit
) {
	suspend operator fun invoke() {

		request(RequestAuthorityNumber(viewModel.repo, encodedPhoneNumber))

			.catch { throwable ->
				throwable.message.let {
					viewModel.emitViewEvent(
						Toast(
							viewModel.appContext.getString(
								R.string.unknown_error_message
							) + it
						)
					)
				}
			}
			.collect {
				viewModel.emitViewEvent(Toast(it.ret_msg))
				// Runs after the toast event, once for each collected result.
				onSuccess()
			}
	}
}
