/*
 * Drives the settings activity through its navigation host and checks that each choice lands in
 * the DataStoreManager and shows again when its screen is reopened. The field initializers run in
 * text order. First the graph is made and Firebase started, then the manager is taken from the
 * graph's Koin, then AppCompat's process-wide delegate list is emptied. Only after that is
 * ConfigActivity built, so a night-mode change recreates just this test's activities. shown idles
 * the main looper and returns the nav host's current fragment as the type asked for, and await
 * waits until a condition holds. tearDown destroys the screen and resets the night mode before
 * closing the graph.
 */
package app.config2

import android.view.MotionEvent
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.before.awaitValue
import app.datastore.DataStoreManager
import app.viewmodels.AppGraph
import app.viewmodels.pushToken
import herodv.melneren.driver.mobileapp.R
import app.viewmodels.startFirebase
import melneren.driver.mobileapp.main.view.MainActivity
import melneren.driver.mobileapp.setting.config.view.ConfigActivity
import melneren.driver.mobileapp.setting.config.view.fragment.ConfigMenuFragment
import melneren.driver.mobileapp.setting.config.view.fragment.ConfigOrderScreenFragment
import melneren.driver.mobileapp.setting.config.view.fragment.ConfigSoundFragment
import melneren.driver.mobileapp.setting.config.view.fragment.ConfigTextSizeFragment
import ordertypes.SoundAlertType
import melneren.driver.mobileapp.setting.config.view.fragment.ConfigOrderSoundListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ui.FontScale

/** The settings screen as the drawer opens it: menu, order screen, text size, sound. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConfigScreensTest {
    /**
     * startFirebase runs as the graph is made, before the activity field below is built.
     */
    private val graph = AppGraph().also { startFirebase() }
    private val dsm = graph.koin.get<DataStoreManager>()
    /**
     * This block reaches a private static field by reflection. It must sit above the screen field,
     * because initializers and init blocks run in the order written.
     */
    init {
        // a night-mode change recreates every activity in AppCompat's process-wide list, earlier tests' left-over ones too
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
    }
    /**
     * setup takes the settings activity through create, start and resume.
     */
    private val screen = Robolectric.buildActivity(ConfigActivity::class.java).setup()
    private val activity = screen.get()

    @After fun tearDown() {
        screen.destroy() // else a left-over screen, recreated by the next night-mode change, applies its own theme
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) // later tests' screens start light again
        graph.close()
    }

    /**
     * Pending navigation runs on the main looper, so the looper is idled before the fragment is
     * read. With a reified F, a wrong type fails the cast at once.
     */
    private inline fun <reified F : Fragment> shown(): F {
        ShadowLooper.idleMainLooper()
        // Inside nav_host's NavHostFragment, the child manager's primary navigation fragment is
        // the destination on screen.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as F
    }

    /**
     * takeIf turns false into null, so awaitValue waits until the check is true.
     */
    private fun await(check: () -> Boolean) = awaitValue { check().takeIf { it } }

    @Test fun themeIsSavedAndAppliedAndTheVersionShownAndTheDriverStaysLoggedIn() {
        graph.loginInfo.token = pushToken()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup() // the main screen under the settings
        // The driver id and phone are captured before the theme change so they can be compared
        // after the recreation.
        val session = graph.loginInfo.run { driverId to phoneNumber }
        val menu = shown<ConfigMenuFragment>()
        // The theme title view shows the package's version name after the word 버전.
        assertEquals("버전 " + activity.packageManager.getPackageInfo(activity.packageName, 0).versionName,
            menu.binding.configThemeTitle.text.toString())
        val spinner = menu.binding.btnTextSize
        spinner.setSelection(1) // 다크 모드, as the spinner reports it after its next layout
        // Calling the listener by hand with position 1 makes the choice take effect now.
        spinner.onItemSelectedListener!!.onItemSelected(spinner, spinner.selectedView, 1, 1L)
        // Both the stored value and AppCompat's default night mode must change, and the latter
        // recreates the open activities.
        await { dsm.themeMode.value == "DARK_MODE" && AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }
        ShadowLooper.idleMainLooper()
        assertEquals(session, graph.loginInfo.run { driverId to phoneNumber }) // the recreated main screen keeps the session
        // Taking the main screen down its lifecycle clears the driver id to 0 and empties the
        // phone.
        main.pause().stop().destroy() // leaving the main screen ends it
        assertEquals(0L to "", graph.loginInfo.run { driverId to phoneNumber })
    }

    @Test fun orderScreenChoicesShowAgainAsSaved() {
        // In this menu the base header row opens the order-screen settings.
        shown<ConfigMenuFragment>().binding.baseHeader.root.performClick()
        val screen = shown<ConfigOrderScreenFragment>()
        val b = screen.binding
        // These are nine switch rows in a fixed order. before keeps their states so each can later
        // be checked as flipped.
        val switches = listOf(b.btnShareCallFixBottom, b.btnInvisibleRefreshBtn, b.btnSeeRequestMemo, b.baseHeader,
            b.btnUseOrderOneClick, b.btnUseMultiSwipe, b.btnRouteButtonVisibility, b.btnHideSelfControlCall, b.btnInvisibleLockIcon)
        val before = switches.map { it.switchView.isChecked }
        switches.forEach { it.root.performClick() }
        b.label2.isChecked = true            // address by lot number
        b.rbAddressTypeNew.isChecked = true   // Kakao navigation
        b.rbMapTypeInavi.isChecked = true     // van 3
        // The three radio choices must be stored as addressType 0, naviType 1 and defaultVan 3.
        await { dsm.addressType.value == 0 && dsm.naviType.value == 1 && dsm.defaultVan.value == 3 && dsm.isShareCallFixBottom.value == !before[2] }
        // A short pause lets the remaining writes land before the screen is opened again.
        Thread.sleep(300)

        // Navigating to the same destination builds a fresh fragment that reads the stored values.
        activity.navController!!.navigate(R.id.configOrderScreenFragment)
        val again = shown<ConfigOrderScreenFragment>().binding
        val shownAgain = listOf(again.btnShareCallFixBottom, again.btnInvisibleRefreshBtn, again.btnSeeRequestMemo, again.baseHeader,
            again.btnUseOrderOneClick, again.btnUseMultiSwipe, again.btnRouteButtonVisibility, again.btnHideSelfControlCall, again.btnInvisibleLockIcon)
        // Every switch reads back flipped, and each radio choice is still checked.
        assertEquals(before.map { !it }, shownAgain.map { it.switchView.isChecked })
        assertEquals(listOf(true, true, true), listOf(again.label2.isChecked, again.rbAddressTypeNew.isChecked, again.rbMapTypeInavi.isChecked))
    }

    @Test fun theSwipeSwitchAndItsStepAreStoredUnderTheKeysTheirReadersUse() {
        shown<ConfigMenuFragment>().binding.baseHeader.root.performClick()
        val b = shown<ConfigOrderScreenFragment>().binding
        val rows = listOf(b.btnShareCallFixBottom, b.btnInvisibleRefreshBtn, b.btnSeeRequestMemo, b.baseHeader,
            b.btnUseOrderOneClick, b.btnUseMultiSwipe, b.btnRouteButtonVisibility, b.btnHideSelfControlCall, b.btnInvisibleLockIcon)
        val swipeTitle = activity.getString(R.string.config_order_screen_use_order_swipe)
        // The swipe row is found by its title rather than by its place in the list.
        rows.single { it.root.findViewById<TextView>(R.id.option_title).text == swipeTitle }.root.performClick()
        await { dsm.useOrderSwipe.value }
        // After swipe is turned on, one-click reads false.
        assertEquals(false, dsm.useOrderOneClick.value)

        // Laying the bar out 1000 by 60 gives the touch a place to land. A tap at x 700 sits about
        // 70% along, so progress moves off its value of 50.
        val bar = b.root.findViewById<SeekBar>(R.id.seekBar).apply { layout(0, 0, 1000, 60) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 700f, 30f, 0))
        // The stored swipe position must equal the bar's new progress.
        await { bar.progress != 50 && dsm.swipeOperatingPosition.value == bar.progress }
        assertEquals(-1, dsm.maxDistance.value) // the order map's distance is another setting
        activity.navController!!.navigate(R.id.configOrderScreenFragment)
        // A fresh order-screen fragment shows the stored step.
        assertEquals(bar.progress, shown<ConfigOrderScreenFragment>().binding.root.findViewById<SeekBar>(R.id.seekBar).progress)
    }

    @Test fun textSizeStaysWithinItsLevelsAndThePreviewFollows() {
        // Here the btnOrderScreen row opens the text-size settings.
        shown<ConfigMenuFragment>().binding.btnOrderScreen.root.performClick()
        val b = shown<ConfigTextSizeFragment>().binding
        // Each press sleeps and idles so its write and preview redraw land before the next press.
        repeat(3) { b.arrowLeftButton.performClick(); Thread.sleep(150); ShadowLooper.idleMainLooper() }
        // At level 0 the preview header uses SMALL's text size.
        await { dsm.fontScale.value == 0 && b.baseHeaderText.textSize == FontScale.SMALL.textSize }
        // From level 0, eight right presses would pass 6 if unbounded. The wait for 6 shows the
        // level stops at HUGE.
        repeat(8) { b.arrowRightButton.performClick(); Thread.sleep(150); ShadowLooper.idleMainLooper() }
        await { dsm.fontScale.value == 6 && b.baseHeaderText.textSize == FontScale.HUGE.textSize }
    }

    @Test fun eachAlertRowChoosesItsOwnTypeAndTheSwitchesShowAgainAsSaved() {
        // Here the bottomLine row opens the sound settings.
        shown<ConfigMenuFragment>().binding.bottomLine.root.performClick()
        val sound = shown<ConfigSoundFragment>()
        val vm = sound.viewModel
        val b = sound.binding
        val toggles = listOf(b.ttsContinuityToggle, b.useTtsToggle, b.mediaSoundToggle, b.shareCallOrderSoundToggle)
        val before = toggles.map { it.switchView.isChecked }
        // Each of the four toggles is flipped once.
        toggles.forEach { it.root.performClick() }
        // Each stored flag must read as the opposite of the earlier state at the position paired
        // with it here.
        await { dsm.useTtsNewOrder.value == !before[0] && dsm.useTtsOrderChange.value == !before[1] && dsm.ttsContinuity.value == !before[2] && dsm.soundFromMedia.value == !before[3] }
        val titles = RuntimeEnvironment.getApplication().resources
        // Each row is mapped to the alert type it must select, and each type to the title string
        // its row must show.
        val rows = mapOf(
            sound.binding.companyAssignedSoundToggle to SoundAlertType.INDIVIDUAL_ORDER_ALERT,
            sound.binding.orderAlertSoundToggle to SoundAlertType.SHARED_ORDER_ALERT,
            sound.binding.baseHeaderToggle to SoundAlertType.COMPANY_ASSIGNED_ALERT)
        val expectedTitle = mapOf(
            SoundAlertType.INDIVIDUAL_ORDER_ALERT to R.string.config_sound_order_alert_sound,
            SoundAlertType.SHARED_ORDER_ALERT to R.string.config_sound_share_order_alert_sound,
            SoundAlertType.COMPANY_ASSIGNED_ALERT to R.string.config_sound_company_assigned_alert_sound)
        // For each row, a click records its type in the view model and opens the sound list titled
        // after that row. Popping back and idling then returns to the sound settings before the
        // next row.
        for ((row, type) in rows) {
            assertEquals(titles.getString(expectedTitle.getValue(type)), row.titleText.text.toString())
            row.root.performClick()
            assertEquals(type, vm.selectedAlertMethod)
            // the list's header names the row it was opened from
            assertEquals(row.titleText.text.toString(), shown<ConfigOrderSoundListFragment>().binding.baseHeader.subtitle)
            // Popping back and idling lets the sound settings fragment show again before the next
            // row is clicked.
            activity.navController!!.popBackStack()
            ShadowLooper.idleMainLooper()
        }

        // back from the sound lists, each switch shows its own stored value
        val again = shown<ConfigSoundFragment>().binding
        // The four toggles read back flipped from the stored values.
        assertEquals(before.map { !it }, listOf(again.ttsContinuityToggle, again.useTtsToggle, again.mediaSoundToggle, again.shareCallOrderSoundToggle).map { it.switchView.isChecked })
    }
}
