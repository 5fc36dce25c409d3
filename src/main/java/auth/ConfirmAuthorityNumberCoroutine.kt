/*
 * Runs one authority-number confirmation through the shared request flow, showing failures as a
 * toast and, on success, saving the phone number and emitting a view event.
 */
package auth

import app.api.request
import app.auth.ConfirmAuthorityNumber
import app.binding.Toast
import app.datastore.DataStoreManager
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class ConfirmAuthorityNumberCoroutine(
	private val viewModel: AuthViewModel,
	private val phoneNumber: String,
	private val authorityNumber: String
) {
	suspend operator fun invoke() {

		request(ConfirmAuthorityNumber(viewModel.repo, phoneNumber, authorityNumber))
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
				// Saving happens only inside collect, so a failed confirmation never overwrites
				// the stored phone number.
				viewModel.repo.dataStoreManager.writeToPreference(
					DataStoreManager.Settings2.PreferenceKeys.userPhoneNumberKey,
					phoneNumber
				)
				viewModel.emitViewEvent(0)
			}
	}
}
