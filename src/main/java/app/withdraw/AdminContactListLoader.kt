/*
 * Fetches admin contacts through the withdraw view model's repository; load() suspends until the
 * flow completes, and a failure of the request flow shows the unknown-error toast instead of
 * throwing.
 */
package app.withdraw

import app.binding.Toast
import app.binding.CoroutineErrorHandlers
import app.notice.AdminContact
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.withContext
import herodv.melneren.driver.mobileapp.R

class AdminContactListLoader(
	private val viewModel: WithdrawViewModel,
	private val callback: suspend (ArrayList<AdminContact>) -> Unit
) {
	suspend fun load() {
		viewModel.repo.requestAdminContactList().catch { exception ->
			viewModel.emitViewEvent(Toast(viewModel.appContext.getString(R.string.unknown_error_message,
				exception.message)))
		}.collect { list ->
			withContext(CoroutineErrorHandlers.mainHandler) {
				// Each emitted list reaches the callback inside
				// CoroutineErrorHandlers.mainHandler's context.
				callback(list)
			}
		}
	}
}
