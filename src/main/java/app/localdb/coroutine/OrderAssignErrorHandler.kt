/*
 * Shows a throwable's message as a toast on the current BaseActivity and falls back to the
 * unknown-error string when the message is missing.
 */
package app.localdb.coroutine

import app.binding.BaseActivity
import app.binding.CoroutineErrorHandlers
import kotlinx.coroutines.withContext
import ui.currentActivity
import ui.orDefault

class OrderAssignErrorHandler(private val e: Throwable) {

    suspend operator fun invoke() {
        // Returns quietly when no BaseActivity is current.
        val activity = currentActivity() as? BaseActivity<*> ?: return

        // Runs the toast under the context from CoroutineErrorHandlers.mainHandler.
        withContext(CoroutineErrorHandlers.mainHandler) {
            val message = e.message.orDefault(
                activity.getString(herodv.melneren.driver.mobileapp.R.string.unknown_error_message)
            )
            BaseActivity.showToastMessage(activity, message)
        }
    }
}
