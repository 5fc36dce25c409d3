/*
 * Styles the drawer header's start, rest and finish buttons to show the current working state. The
 * button matching the state gets the text080 colour, its enabled icon and the enabled background.
 * The other two get text000, their normal icons and the normal background. Every button is
 * restyled in both branches, so an earlier highlight is always cleared.
 */
package app.mainview.actions

import androidx.core.content.ContextCompat
import app.binding2.WorkStateBinding
import app.driver.login.DriverLoginInfo
import herodv.melneren.driver.mobileapp.R
import melneren.driver.mobileapp.main.view.MainActivity

class WorkingStateBinder(
    private val binding: WorkStateBinding,
    private val activity: MainActivity
) : (DriverLoginInfo.WorkingState) -> Unit {
    override fun invoke(workingState: DriverLoginInfo.WorkingState) {
        with(binding) {
            // The three checks are independent, so a state other than ACTIVE, REST or FINISH
            // leaves all three buttons in their normal look.
            if (workingState == DriverLoginInfo.WorkingState.ACTIVE) {
                tvStartWork.setTextColor(ContextCompat.getColor(activity, R.color.text080))
                ivStartWork.setImageResource(R.drawable.ic_working_state_start_enabled)
                btnStartWork.setBackgroundResource(R.drawable.drawer_header_button_enabled)
            } else {
                tvStartWork.setTextColor(ContextCompat.getColor(activity, R.color.text000))
                ivStartWork.setImageResource(R.drawable.ic_working_state_start_normal)
                btnStartWork.setBackgroundResource(R.drawable.drawer_header_button_normal)
            }
            // The rest button is highlighted only for REST.
            if (workingState == DriverLoginInfo.WorkingState.REST) {
                tvRestWork.setTextColor(ContextCompat.getColor(activity, R.color.text080))
                ivRestWork.setImageResource(R.drawable.ic_working_state_rest_enabled)
                btnRestWork.setBackgroundResource(R.drawable.drawer_header_button_enabled)
            } else {
                tvRestWork.setTextColor(ContextCompat.getColor(activity, R.color.text000))
                ivRestWork.setImageResource(R.drawable.ic_working_state_rest_normal)
                btnRestWork.setBackgroundResource(R.drawable.drawer_header_button_normal)
            }
            // The finish button is highlighted only for FINISH; with FINISH, start and rest both
            // fall back to their normal look.
            if (workingState == DriverLoginInfo.WorkingState.FINISH) {
                tvFinishWork.setTextColor(ContextCompat.getColor(activity, R.color.text080))
                ivFinishWork.setImageResource(R.drawable.ic_working_state_finish_enabled)
                btnFinishWork.setBackgroundResource(R.drawable.drawer_header_button_enabled)
            } else {
                tvFinishWork.setTextColor(ContextCompat.getColor(activity, R.color.text000))
                ivFinishWork.setImageResource(R.drawable.ic_working_state_finish_normal)
                btnFinishWork.setBackgroundResource(R.drawable.drawer_header_button_normal)
            }
        }
    }
}
