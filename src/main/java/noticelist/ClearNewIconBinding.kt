package noticelist

import android.graphics.Typeface
import app.binding2.NoticeDetailBinding
import ui.ViewUtils

/**
 * Passed to the read request; sets the date to normal weight and hides the new icon, unless the
 * row has been rebound to another notice by then.
 */
class ClearNewIconBinding(private val binding: NoticeDetailBinding) : () -> Unit {
    private val notice = binding.notice

    override fun invoke() {
        if (binding.notice !== notice) return
        binding.noticeDate.setTypeface(null, Typeface.NORMAL)
        ViewUtils.hide(binding.icPinned)
    }
}
