/*
 * Passes a callback that turns off the swipe-refresh spinner to MainViewModel.runIfIdle with
 * argument 1; when the callback runs is up to that method.
 */
package app.mainview.actions

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import melneren.driver.mobileapp.main.view.MainActivity
import melneren.driver.mobileapp.main.viewModel.MainViewModel

class ScheduleStopRefresh(
    private val activity: MainActivity,
    private val refreshLayout: SwipeRefreshLayout
) : () -> Unit {
    override fun invoke() {
        MainViewModel.runIfIdle(activity.viewModel, { refreshLayout.isRefreshing = false }, 1)
    }
}
