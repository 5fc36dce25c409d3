/*
 * Opens MainActivity through openMainActivity with a logged-in session on a Backend started for
 * each test, then works the navigation drawer's menu. It checks that the watch entry is visible
 * and that the notice and message badges show their unread counts. It then fires every drawer id
 * and compares the Activity each one starts with the expected class. Finally it checks that an
 * item id no entry uses starts nothing. Throwables from other threads are collected while the test
 * runs, and stop() turns any collected throwable into a test failure after shutting down Host and
 * the backend.
 */
package listeners

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.viewmodels.openMainActivity
import app.viewmodels.waitUntil
import backend.Backend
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import host.Host
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

/** The drawer of MainActivity (with a session on the stand-in back-end): each entry opens its screen; unread badges. */
@RunWith(RobolectricTestRunner::class)
class NavigationMenuActionTest {
    private val backend = Backend.start()

    /**
     * Synchronized because the handler can run on any thread while the test thread reads the list
     * in stop().
     */
    private val failures = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
    /**
     * Volatile so that background threads see the flag as soon as stop() sets it.
     */
    @Volatile private var ended = false

    /** Failures on other threads while the test runs fail it; those after it ends (Koin stopped) don't end the JVM. */
    @Before fun watchBackgroundFailures() = Thread.setDefaultUncaughtExceptionHandler { _, e -> if (!ended) failures.add(e) }

    @After fun stop() {
        // Set before Host.stop() and backend.close(), so exceptions that threads throw while being
        // torn down are not recorded.
        ended = true
        Host.stop()
        backend.close()
        // Printed before the assertion, because a failing assertTrue reports only false and not
        // the cause.
        failures.forEach { it.printStackTrace() }
        assertTrue(failures.isEmpty())
    }

    /**
     * Drawer item id mapped to the Activity it must start; mapOf keeps insertion order, so the
     * entries are tapped in this order.
     */
    private val screens = mapOf(
        R.id.drawer_menu_config to ConfigActivity::class.java,
        R.id.drawer_menu_driver_info to DriverInfoActivity::class.java,
        R.id.drawer_menu_daily_statistics to DailyStatisticsActivity::class.java,
        R.id.drawer_menu_past_order_history to PastOrderHistoryActivity::class.java,
        R.id.drawer_menu_income_tax_return to IncomeTaxReturnReferencesActivity::class.java,
        R.id.drawer_menu_point_history to BelraRioHistoryActivity::class.java,
        R.id.drawer_menu_unpaid_money_history to UnpaidMoneyHistoryActivity::class.java,
        R.id.drawer_menu_withdraw to WithdrawActivity::class.java,
        R.id.drawer_menu_message_box to MessageBoxActivity::class.java,
        R.id.drawer_menu_notice to NoticeListActivity::class.java,
        R.id.drawer_menu_recommendation_video to RecommendationVideoActivity::class.java,
        R.id.drawer_menu_driver_watch to WatchAroundDriverActivity::class.java,
        R.id.drawer_menu_partners to PartnersActivity::class.java,
    )

    /**
     * Throws if the item has no action view; the count is read from the tvUnreadCount view inside
     * that action view.
     */
    private fun badge(activity: MainActivity, id: Int) =
        activity.binding.navigationView.menu.findItem(id).actionView!!.findViewById<AppCompatTextView>(R.id.tvUnreadCount)

    @Test fun eachEntryOpensItsScreenWithTheUnreadBadges() {
        val activity = openMainActivity(backend)
        val menu = activity.binding.navigationView.menu
        // driver 501's driver_config_flag 1 holds the WATCH permission; its two messages and the company's two notices are unread
        assertTrue(menu.findItem(R.id.drawer_menu_driver_watch).isVisible)
        // The counts arrive asynchronously after the activity opens, so the test polls until both
        // read "2" instead of asserting at once.
        waitUntil("badges") { badge(activity, R.id.drawer_menu_notice).text == "2" && badge(activity, R.id.drawer_menu_message_box).text == "2" }
        assertEquals(View.VISIBLE, badge(activity, R.id.drawer_menu_notice).visibility)
        assertEquals(View.VISIBLE, badge(activity, R.id.drawer_menu_message_box).visibility)

        // Drops any Activity started while MainActivity was opening, so that inside the loop
        // nextStartedActivity returns only what each drawer entry started.
        shadowOf(activity).clearNextStartedActivities()
        for ((id, screen) in screens) {
            // performIdentifierAction returns true only when the selection listener handled the
            // item.
            assertTrue(menu.performIdentifierAction(id, 0)) // as a tap on the entry: NavigationView's listener
            // nextStartedActivity takes the intent off the queue, so each iteration checks only
            // its own entry; a missing intent gives null and fails the comparison.
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity?.component?.className)
        }
        // RoboMenuItem(0) has id 0, which is absent from the screens map, and the listener must
        // return false for it.
        assertFalse(NavigationMenuAction(activity, 9).onNavigationItemSelected(RoboMenuItem(0)))
        // All started intents were consumed in the loop, so null here means the unknown item
        // started nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
