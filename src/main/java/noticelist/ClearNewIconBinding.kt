package noticelist

import android.graphics.Typeface
import app.binding2.NoticeDetailBinding
import ui.ViewUtils

/**
 * Passed to the read request; sets the date to normal weight and hides the new icon.
 */
class ClearNewIconBinding(private val binding: NoticeDetailBinding) : () -> Unit {
    override fun invoke() {
        binding.noticeDate.setTypeface(null, Typeface.NORMAL)
        ViewUtils.hide(binding.icPinned)
    }
}
