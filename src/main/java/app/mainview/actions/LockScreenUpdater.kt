/*
 * Puts the order filter layout into or out of a locked state. Locking shows the company filter
 * view, makes the drawer menu icon and the three labels unclickable, swaps in the pressed lock
 * icon and shows a success toast. Unlocking reverses each of those view changes but shows no
 * toast. Both branches set the same views, so a view added to one branch must also be added to the
 * other to keep the two states matching.
 */
package app.mainview.actions

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.binding2.OrderFilterBinding
import app.binding.ToastType
import herodv.melneren.driver.mobileapp.R
import melneren.driver.mobileapp.main.view.MainActivity

class LockScreenUpdater(
    private val binding: OrderFilterBinding,
    private val activity: MainActivity
) : (Boolean) -> Unit {
    override fun invoke(locked: Boolean) {
        binding.apply {
            if (locked) {
                // 화면이 잠길 때
                companyFilterView.isVisible = true
                ivHomeDrawerMenu.isClickable = false
                otherCompanyLabel.isClickable = false
                emergencyLabel.isClickable = false
                distanceLabel.isClickable = false
                // Resolves the drawable through ContextCompat with the activity as its context.
                drawerMenuIcon.setImageDrawable(
                    ContextCompat.getDrawable(activity, R.drawable.ic_tab_list_lock_press)
                )
                activity.showToast(activity.getString(R.string.tv_lock_screen), 0, ToastType.TYPE_SUCCESS)
            } else {
                // 화면이 잠금 해제될 때
                companyFilterView.isVisible = false
                ivHomeDrawerMenu.isClickable = true
                otherCompanyLabel.isClickable = true
                emergencyLabel.isClickable = true
                distanceLabel.isClickable = true
                // On unlock the icon goes back to a selector drawable rather than a fixed image.
                drawerMenuIcon.setImageDrawable(
                    ContextCompat.getDrawable(activity, R.drawable.btn_selector_list_lock)
                )
            }
        }
    }
}
