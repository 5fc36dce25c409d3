/*
 * Requests the ACTIVE working state through the view model's runWithConfirm, with null as the
 * second argument.
 */
package app.mainview.actions

import app.driver.login.DriverLoginInfo
import melneren.driver.mobileapp.main.view.MainActivity

class StartWorkAction(
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.runWithConfirm(DriverLoginInfo.WorkingState.ACTIVE, null)
    }
}
