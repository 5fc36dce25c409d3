/*
 * Installs press-and-hold timers on the done order button and the running order layout from a
 * triple of end seconds and two second values, or removes them. While installed, a hold on either
 * view sets the view model's finish time, but only when tab 0 is selected. Each positive finish
 * timer value then opens an empty-touch warning dialog.
 */
package app.mainview.actions

import android.view.View
import app.binding2.OrderFilterBinding
import melneren.driver.mobileapp.main.view.MainActivity
import ui.ViewUtils

class TimerButtonsBinder(
    private val binding: OrderFilterBinding,
    private val activity: MainActivity,
    private val anchorView: View
) : (Triple<Int, Int, Int>) -> Unit {
    override fun invoke(triple: Triple<Int, Int, Int>) {
        val (endSec, rem1, rem2) = triple
        // All three values must be positive; for example, (10, 3, 0) takes the clearing branch.
        val hasTimer = endSec > 0 && rem1 > 0 && rem2 > 0
        if (hasTimer) {
            // rem1 and rem2 are scaled from seconds to milliseconds, so 3 becomes 3000.
            ViewUtils.setHoldListener(binding.doneOrderButton, endSec, rem1 * 1000L, false) {
                if (activity.viewModel.selectedTabPosition.value == 0) {
                    activity.viewModel.setFinishTime(rem2 * 1000L)
                }
            }
            ViewUtils.setHoldListener(binding.runningOrderLayout, endSec, rem1 * 1000L, false) {
                if (activity.viewModel.selectedTabPosition.value == 0) {
                    activity.viewModel.setFinishTime(rem2 * 1000L)
                }
            }
            // A new collection starts on each call that sets up timers, and FilteredFlow lets only
            // positive finish times reach the dialog.
            activity.collectFlow(FilteredFlow(activity.viewModel.finishTimer)) {
                activity.presenter.createEmptyTouchWarningDialog(anchorView, rem2, it).show()
            }
        } else {
            // Removing both touch listeners and zeroing the finish time undoes the timer setup.
            binding.doneOrderButton.setOnTouchListener(null)
            binding.runningOrderLayout.setOnTouchListener(null)
            activity.viewModel.setFinishTime(0L)
        }
    }
}
