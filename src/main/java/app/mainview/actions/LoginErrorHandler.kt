/*
 * Blank messages are ignored. The exact text EmptyKey shows a lost-login toast, releases the view
 * model's resources and closes the activity. Any other message is shown as a toast unchanged.
 */
package app.mainview.actions

import android.widget.Toast
import app.binding.BaseActivity
import herodv.melneren.driver.mobileapp.R
import melneren.driver.mobileapp.main.view.MainActivity

class LoginErrorHandler(private val activity: MainActivity) : (String) -> Unit {
    override fun invoke(message: String) {
        if (!message.isBlank()) {
            // This is an exact, case-sensitive match, and only this message closes the screen.
            if (message == "EmptyKey") {
                val errorMsg = activity.getString(R.string.login_info_lost)
                activity.showToast(errorMsg, Toast.LENGTH_SHORT, null)
                activity.viewModel.releaseResources()
                activity.finish()
            } else {
                BaseActivity.showToastMessage(activity, message)
            }
        }
    }
}
