/*
 * Shows the badge only for a positive count, and always writes the count as its text, even while
 * the badge is hidden.
 */
package app.mainview.actions

import androidx.appcompat.widget.AppCompatTextView
import ui.ViewUtils

class BadgeCountBinder(
    private val badgeView: AppCompatTextView
) : (Int) -> Unit {
    override fun invoke(count: Int) {
        val isVisible = count > 0
        ViewUtils.setVisible(badgeView, isVisible)
        badgeView.text = count.toString()
    }
}
