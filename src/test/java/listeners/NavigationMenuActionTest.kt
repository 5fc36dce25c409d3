package listeners

import android.content.Intent
import herodv.melneren.driver.mobileapp.R
import melneren.driver.mobileapp.main.view.MainActivity
import melneren.driver.mobileapp.setting.chat.messageBox.view.MessageBoxActivity
import melneren.driver.mobileapp.setting.withdraw.request.view.WithdrawActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

/**
 * The drawer menu opens each entry's screen (pending: MainActivity and MainViewModel do not
 * compile yet; the activity also needs a logged-in session from the stand-in back-end).
 */
@RunWith(RobolectricTestRunner::class)
class NavigationMenuActionTest {
    private fun selected(activity: MainActivity, id: Int): Intent? {
        val handled = NavigationMenuAction(activity, 9).onNavigationItemSelected(RoboMenuItem(id))
        assertTrue(handled || id == 0)
        return shadowOf(activity).nextStartedActivity
    }

    @Test fun entriesOpenTheirScreensAndUnknownOnesDoNothing() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(WithdrawActivity::class.java.name, selected(activity, R.id.drawer_menu_withdraw)!!.component!!.className)
        assertEquals(MessageBoxActivity::class.java.name, selected(activity, R.id.drawer_menu_message_box)!!.component!!.className)
        assertFalse(NavigationMenuAction(activity, 9).onNavigationItemSelected(RoboMenuItem(0)))
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
