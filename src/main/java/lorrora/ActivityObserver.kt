package lorrora

import android.net.Uri
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import melneren.driver.mobileapp.safetyAndHealth.view.SafetyAndHealthActivity

/**
 * Shows one of the safety screen's three photos on the image button that picks it. The index is
 * the OpenGallery request code of that button (0 buttonLicense, 1 buttonConfirm, 2
 * buttonSafetyHelmet, as the binding emits them). Uri.EMPTY (no photo yet) keeps the button's own
 * image.
 */
class ActivityObserver(
    private val activity: SafetyAndHealthActivity,
    private val index: Int,
) : Observer<Uri> {
    override fun onChanged(value: Uri) {
        if (value == Uri.EMPTY) return
        val button = when (index) {
            0 -> activity.binding.buttonLicense
            1 -> activity.binding.buttonConfirm
            else -> activity.binding.buttonSafetyHelmet
        }
        Glide.with(button).load(value).into(button)
    }
}
