/*
 * Sets the notice date to normal weight and hides the binding's new icon.
 */
package noticelist

import android.graphics.Typeface
import app.binding2.NoticeDetailBinding
import ui.ViewUtils

class ResetNewIconBinding(private val binding: NoticeDetailBinding) : () -> Unit {
    override fun invoke() {
        binding.noticeDate.setTypeface(null, Typeface.NORMAL)
        ViewUtils.hide(binding.icNew)
    }
}
