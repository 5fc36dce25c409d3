/*
 * An alert dialog whose content view is inflated from a data-binding layout and drawn on the
 * dialog_bg drawable over a transparent window. Its coroutine scope lives as long as the dialog,
 * because dismissing cancels it, so work launched there stops when the dialog closes.
 */
package app.binding

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import ui.dpToPxInt

class BindingDialog<T : ViewDataBinding>(activity: AppCompatActivity, layoutId: Int) : AlertDialog(activity) {
    val scope = CoroutineScope(CoroutineErrorHandlers.mainHandler)
    @JvmField val binding: T = DataBindingUtil.inflate(LayoutInflater.from(activity), layoutId, null, false)

    init {
        // On API 33 and later, the transparent window background is inset by 8 dp on the left and
        // right; below that it covers the whole window.
        val conditionalDrawable =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) ColorDrawable(Color.TRANSPARENT)
            else InsetDrawable(ColorDrawable(Color.TRANSPARENT),
                8.dpToPxInt(), 0, 8.dpToPxInt(), 0)
        binding.root.apply {
            background =
                ContextCompat.getDrawable(context, R.drawable.dialog_bg)
            // Clips the content to the outline of the background drawable.
            clipToOutline = true
        }
        setView(binding.root)
        window?.setBackgroundDrawable(conditionalDrawable)
    }

    override fun dismiss() {
        scope.cancel()
        super.dismiss()
    }
}
