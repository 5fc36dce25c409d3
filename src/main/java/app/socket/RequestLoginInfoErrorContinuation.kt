/*
 * Shows the error's message as a toast on the current activity, or the unknown-error string if
 * there is no message. It does nothing when there is no current activity.
 */
package app.socket

import app.binding.BaseActivity
import herodv.melneren.driver.mobileapp.R
import ui.ActivityStack
import ui.orDefault

fun SocketConnection.handleLoginInfoError(e: Throwable) {
    val activity = ActivityStack.current() as BaseActivity<*>? ?: return
    activity.showToast(e.message orDefault activity.getString(R.string.unknown_error_message), 0, null)
}
