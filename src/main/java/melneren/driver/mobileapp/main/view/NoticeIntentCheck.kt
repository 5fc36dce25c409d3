package melneren.driver.mobileapp.main.view

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * The answer of a screen the main screen started for a result (the payment screen): a completed
 * one (RESULT_OK) reloads the orders, since the paid order changed on the server.
 */
class NoticeIntentCheck(
    private val activity: MainActivity,
    private val requestKind: Int,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.viewModel.refreshOrders()
        }
    }
}
