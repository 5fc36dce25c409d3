/*
 * Shows the given message as a toast, or nothing when no BaseActivity is current.
 */
package app.localdb.coroutine

import app.binding.BaseActivity
import ui.currentActivity

class OrderDeleteToast(private val msg: String) {
    suspend operator fun invoke() {
        val activity = currentActivity() as? BaseActivity<*> ?: return
        BaseActivity.showToastMessage(activity, msg)
    }
}
