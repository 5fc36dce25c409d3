package app.mainview.actions

import com.google.android.material.tabs.TabLayout
import melneren.driver.mobileapp.main.view.MainActivity

class MainTabSelectListener(
    private val activity: MainActivity
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab counts as position 0. Tab 0 also calls resetCount, and unknown positions
        // are ignored.
        when (tab?.position ?: 0) {
            0 -> { activity.viewModel.resetCount(); activity.viewModel.selectFirstTab() }
            1 -> activity.viewModel.selectedTabPosition.value = 1
            2 -> activity.viewModel.selectedTabPosition.value = 2
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}
    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
