/*
 * Asks the user to retry after the delay, given in whole seconds, and stops the swipe-refresh
 * spinner.
 */
package app.mainview.actions

import app.binding.BaseActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import melneren.driver.mobileapp.main.view.MainActivity

class RetryDelayMessage(
    private val activity: MainActivity,
    private val refreshLayout: SwipeRefreshLayout
) : (Long) -> Unit {
    override fun invoke(delayMS: Long) {
        // Integer division truncates, so 2500 ms shows 2 seconds and 999 ms shows 0.
        val message = "${delayMS / 1000}초 후에 다시 시도해주세요."
        BaseActivity.showToastMessage(activity, message)
        refreshLayout.isRefreshing = false
    }
}
