package lorrora

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import melneren.driver.mobileapp.safetyAndHealth.view.SafetyAndHealthActivity

/**
 * The result of the gallery picker opened with request code [index]: the picked image becomes
 * the front (0), side (1) or back (2) photo, the same order the activity's ActivityObservers use.
 * A cancelled pick or one without an image changes nothing.
 */
class PhotoResultCallback(
    private val activity: SafetyAndHealthActivity,
    private val index: Int,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val uri = result.data?.data ?: return
        val viewModel = activity.eventSource
        when (index) {
            0 -> viewModel.frontPhoto.value = uri
            1 -> viewModel.sidePhoto.value = uri
            else -> viewModel.backPhoto.value = uri
        }
    }
}
