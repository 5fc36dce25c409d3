/*
 * Maps the id of a tapped drawer entry to the activity class it opens, starts that screen from
 * MainActivity and closes the drawer. An id the when does not list returns false, starts nothing
 * and leaves the drawer open. The listener holds no state of its own beyond the activity and kind
 * passed in, and each tap is handled on its own.
 */
package listeners

import android.content.Intent
import android.view.MenuItem
import com.google.android.material.navigation.NavigationView
import herodv.melneren.driver.mobileapp.R
import melneren.driver.mobileapp.main.view.MainActivity
import melneren.driver.mobileapp.partners.view.PartnersActivity
import melneren.driver.mobileapp.setting.belraRioHistory.view.BelraRioHistoryActivity
import melneren.driver.mobileapp.setting.caldador.view.WatchAroundDriverActivity
import melneren.driver.mobileapp.setting.chat.messageBox.view.MessageBoxActivity
import melneren.driver.mobileapp.setting.config.view.ConfigActivity
import melneren.driver.mobileapp.setting.driverInfo.view.DriverInfoActivity
import melneren.driver.mobileapp.setting.incomeTaxReturnReferences.view.IncomeTaxReturnReferencesActivity
import melneren.driver.mobileapp.setting.notice.view.NoticeListActivity
import melneren.driver.mobileapp.setting.pastOrderHistory.view.PastOrderHistoryActivity
import melneren.driver.mobileapp.setting.recommendationVideo.view.RecommendationVideoActivity
import melneren.driver.mobileapp.setting.statistics.dailyStatistics.view.DailyStatisticsActivity
import melneren.driver.mobileapp.setting.unpaidMoneyHistory.view.UnpaidMoneyHistoryActivity
import melneren.driver.mobileapp.setting.withdraw.request.view.WithdrawActivity

/**
 * The drawer menu of MainActivity (the navigation-item branch, kind 9, of the activity's
 * callbacks): each entry opens its screen and the drawer closes. Which entries show (the watch
 * entry needs the WATCH permission) and their unread badges are set up by MainActivity.
 */
class NavigationMenuAction(private val activity: MainActivity, val kind: Int) :
    NavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // The when is an expression. Each listed id yields a Class, and the else branch leaves the
        // method through return false, so screen always holds a class after it.
        val screen: Class<*> = when (item.itemId) {
            R.id.drawer_menu_config -> ConfigActivity::class.java
            R.id.drawer_menu_driver_info -> DriverInfoActivity::class.java
            R.id.drawer_menu_daily_statistics -> DailyStatisticsActivity::class.java
            R.id.drawer_menu_past_order_history -> PastOrderHistoryActivity::class.java
            R.id.drawer_menu_income_tax_return -> IncomeTaxReturnReferencesActivity::class.java
            R.id.drawer_menu_point_history -> BelraRioHistoryActivity::class.java
            R.id.drawer_menu_unpaid_money_history -> UnpaidMoneyHistoryActivity::class.java
            R.id.drawer_menu_withdraw -> WithdrawActivity::class.java
            R.id.drawer_menu_message_box -> MessageBoxActivity::class.java
            R.id.drawer_menu_notice -> NoticeListActivity::class.java
            R.id.drawer_menu_recommendation_video -> RecommendationVideoActivity::class.java
            R.id.drawer_menu_driver_watch -> WatchAroundDriverActivity::class.java
            R.id.drawer_menu_partners -> PartnersActivity::class.java
            else -> return false
        }
        // The intent is explicit and carries no extras. MainActivity is not finished here, so it
        // stays beneath the opened screen.
        activity.startActivity(Intent(activity, screen))
        // NavigationView does not close its DrawerLayout when an item is picked, so the drawer is
        // closed here after the screen is started.
        activity.binding.drawerLayout.closeDrawer(activity.binding.navigationView)
        // Returning true marks the selection as handled and shows the item as selected in the
        // menu.
        return true
    }
}
