/*
 * Shows the withdraw button and attaches a main-menu click listener when active; when inactive, it
 * hides the button and removes the listener.
 */
package app.mainview.actions

import app.binding2.WorkStateBinding
import melneren.driver.mobileapp.main.view.MainActivity
import ui.ViewUtils

class ButtonClickToggler(
    private val binding: WorkStateBinding,
    private val activity: MainActivity
) : (Boolean) -> Unit {
    override fun invoke(isActive: Boolean) {
        val rawBtn = binding.btnWithdraw
        if (isActive) {
            ViewUtils.show(rawBtn)
            // Every active update creates a new listener, which replaces any listener set before.
            rawBtn.setOnClickListener(MainMenuClickListener(activity, 9))
        } else {
            ViewUtils.hide(rawBtn)
            rawBtn.setOnClickListener(null)
        }
    }
}
