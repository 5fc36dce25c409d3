package melneren.driver.mobileapp.main.view

import android.location.Location
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding2.WorkStateBinding
import org.robolectric.annotation.GraphicsMode
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.chat.listeners.HomeOrderListFragment
import app.datastore.DataStoreManager
import app.datastore.DataStoreManager.Settings2.PreferenceKeys
import app.notice2.LocationTracker
import app.viewmodels.openMainActivity
import app.viewmodels.tap
import app.viewmodels.pull
import app.viewmodels.page
import app.viewmodels.pushToken
import backend.BackendTestClient
import org.robolectric.Robolectric
import app.viewmodels.texts
import app.viewmodels.waitUntil
import backend.Backend
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import host.Host
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf
import driver.login.LoginInfo
import melneren.driver.mobileapp.setting.config.view.ConfigActivity
import melneren.driver.mobileapp.setting.config.view.fragment.ConfigMenuFragment
import melneren.driver.mobileapp.setting.config.view.fragment.ConfigTextSizeFragment
import androidx.viewpager2.widget.ViewPager2
import app.localdb.coroutine.LocalDBManager
import app.viewmodels.awaitFirst
import org.junit.Assert.assertFalse

/**
 * The main screen as a driver finds it after the login, on the host: the orders at once, a running order's message
 * swipe, the drawer, a pull to refresh, the settings' theme and text size on return.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainScreenTest {
    private val backend = Backend.start()

    /** Requests still running when Koin stops must not end the JVM through App's crash handler. */
    @Before fun quietBackgroundFailures() = Thread.setDefaultUncaughtExceptionHandler { _, _ -> }

    @After fun stop() {
        Host.stop()
        backend.close()
    }

    /** The page of a tab (0 new, 1 running). */
    private fun page(activity: MainActivity, tab: Int) = activity.supportFragmentManager.fragments
        .filterIsInstance<HomeOrderListFragment>().first { it.position == tab }

    /** The order list of a tab. */
    private fun list(activity: MainActivity, tab: Int) = page(activity, tab).binding.rvHomeOrderList

    @Test fun theOrdersAreListedAtOnceAndANewOneShowsItsDistance() {
        GlobalContext.get().get<LocationTracker>(named("locationManager")).locationState.value =
            Location("gps").apply { latitude = 37.4979; longitude = 127.0276 } // at shop 301
        val activity = openMainActivity(backend)
        val new = list(activity, 0)
        waitUntil("the seed's new orders") { new.adapter!!.itemCount == 2 }
        waitUntil("the running orders") { list(activity, 1).adapter!!.itemCount == 2 }
        val card = { new.layoutManager!!.findViewByPosition(0)!!.texts() }
        waitUntil("the distance") { card().any { it.matches(Regex("\\d+m|[\\d.]+km")) } }
        assertTrue(card().toString(), card().none { it.matches(Regex("[\\d.]+")) }) // no raw number
    }

    // a main screen that ends at once (a login without the push token: it sends the driver round
    // once more) leaves the store applying the socket's pushes for the next one
    @Test fun anOrderPushedAfterAnEarlierMainScreenEndedShows() {
        Host.start(backend)
        val client = BackendTestClient(backend)
        val session = { GlobalContext.get().get<LoginInfo>().apply { applyLoginInfo(client.login()); phoneNumber = client.loginKey; name = backend.baseUrl() } }
        session().token = ""
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil("the first main screen ended") { first.isDestroyed }
        session().token = pushToken() // the second login's, as openMainActivity gives it
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val socket = GlobalContext.get().get<app.socket.SocketConnection>(named("socket"))
        waitUntil("the seed's new orders, the socket's login") { list(activity, 0).adapter!!.itemCount == 2 && socket.loggedIn }
        backend.state.addOrder(com.google.gson.JsonObject().apply { addProperty("company_id", 10); addProperty("shop_id", 302) })
        waitUntil("the pushed order") { list(activity, 0).adapter!!.itemCount == 3 }
    }

    private fun MainActivity.press(id: Int) = findViewById<View>(id).performClick().also { Host.idle() }
    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun MainActivity.shown(id: Int) = findViewById<View>(id).isShown

    // Each header word opens its own layer over the list, its ✕ (or a second tap on the word) closes it
    @Test fun eachHeaderWordOpensItsOwnLayerAndTheCloseButtonClosesIt() {
        val activity = openMainActivity(backend)
        waitUntil("the new orders") { list(activity, 0).adapter!!.itemCount == 2 }
        host.Host.save("main-new-orders", activity)
        for ((word, part) in listOf(R.id.tv_distance_filter_value to R.id.distanceFilter,
                R.id.tv_company_filter_value to R.id.rgCompanyFilter, R.id.tv_align_filter_value to R.id.rgSortFilter)) {
            activity.press(word)
            assertTrue(activity.text(word), activity.shown(R.id.settingFilterLayer) && activity.shown(part))
            assertEquals(listOf(part), listOf(R.id.distanceFilter, R.id.rgCompanyFilter, R.id.rgSortFilter).filter { activity.shown(it) })
            host.Host.save("main-layer-" + activity.resources.getResourceEntryName(part), activity)
            activity.press(R.id.btnCloseFilterLayer)
            assertFalse(activity.shown(R.id.settingFilterLayer))
        }
        activity.press(R.id.tv_align_filter_value)
        activity.press(R.id.tv_align_filter_value)
        assertFalse(activity.shown(R.id.settingFilterLayer))
    }

    // Each header word's layer shows its own title
    @Test fun eachLayerShowsItsOwnTitle() {
        val activity = openMainActivity(backend)
        for ((word, title) in listOf(R.id.tv_distance_filter_value to "거리 설정", R.id.tv_align_filter_value to "정렬 설정", R.id.tv_company_filter_value to "대리점 설정")) {
            activity.press(word)
            waitUntil(title) { activity.text(R.id.tvFilterTitle) == title }
            host.Host.save("main-layer-title-" + activity.resources.getResourceEntryName(word), activity)
            activity.press(R.id.btnCloseFilterLayer)
        }
    }

    // The office raises the running limit that his two running orders filled; the driver's next
    // tap on a new order takes it, without a new login
    @Test fun aRunningLimitTheOfficeRaisesHoldsForTheNextTapWithoutANewLogin() {
        backend.state.changeCompanySetting(10, "order_max_running_count", 2) // as the login finds it
        val settings = GlobalContext.get().get<DataStoreManager>()
        runBlocking { DataStoreManager.setData(settings.dataStore, PreferenceKeys.useOrderOneClickKey, true) } // the driver's setting
        val activity = openMainActivity(backend)
        val socket = GlobalContext.get().get<app.socket.SocketConnection>(named("socket"))
        val new = list(activity, 0)
        waitUntil("the orders, the setting, the socket's login") {
            new.childCount > 0 && list(activity, 1).adapter!!.itemCount == 2 && settings.driverAssignEnabled.value && socket.loggedIn
        }
        backend.state.changeCompanySetting(10, "order_max_running_count", 3)
        waitUntil("the new limit") { GlobalContext.get().get<LoginInfo>().companyCode == 3 }
        new.getChildAt(0).performClick()
        waitUntil("taken") { listOf(9001L, 9002L).any { backend.state.orderCopy(it)!!.get("driver_id").asLong == 501L } }
    }

    // The layer's radios, the tab buttons and the lock do what their words say
    @Test fun theRadiosTheTabButtonsAndTheLockDoWhatTheirWordsSay() {
        val activity = openMainActivity(backend)
        activity.press(R.id.tv_company_filter_value)
        activity.press(R.id.rbAll)
        waitUntil("all companies' orders") { activity.text(R.id.tv_company_filter_value) == "대리점 : 전체" && list(activity, 0).adapter!!.itemCount == 3 }
        activity.press(R.id.tv_align_filter_value)
        activity.press(R.id.rbRegister)
        waitUntil("sorted by receipt") { activity.text(R.id.tv_align_filter_value) == "접수순" }
        activity.press(R.id.settingFilterLayer) // a tap beside the layer's card
        assertFalse(activity.shown(R.id.settingFilterLayer))

        val pager = activity.findViewById<ViewPager2>(R.id.vp_home_order_list)
        activity.press(R.id.btn_running_order)
        waitUntil("the running tab") { pager.currentItem == 1 }
        host.Host.save("main-running-orders", activity)
        activity.press(R.id.btn_done_order)
        waitUntil("the completed tab") { pager.currentItem == 2 }
        activity.press(R.id.btn_receipt_order)
        waitUntil("the new tab") { pager.currentItem == 0 }

        activity.press(R.id.iv_home_list_lock)
        waitUntil("the list locked") { !pager.isUserInputEnabled && activity.shown(R.id.v_click_preventer) }
    }

    // The back-end's click lock, 5 taps in 3 s, locks the list for 30 s
    @Test fun fiveTapsWithinThreeSecondsLockTheListForThirtySeconds() {
        val activity = openMainActivity(backend)
        val page = page(activity, 0)
        waitUntil("the new orders") { list(activity, 0).adapter!!.itemCount == 2 }
        val notices = { ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { it.window!!.decorView.texts() }.filter { it.contains("오더 목록이 잠깁니다") } }
        repeat(4) { tap(page.binding.viewTouchArea) }
        repeat(10) { Host.idle(); Thread.sleep(20) }
        assertEquals(emptyList<String>(), notices())
        tap(page.binding.viewTouchArea)
        waitUntil("the lock's notice") { notices().isNotEmpty() }
        assertTrue(notices().toString(), notices().single().contains("30초"))
    }

    // A resting driver who taps a new order is offered to start work
    @Test fun aRestingDriverTappingANewOrderIsOfferedToStartWork() {
        backend.state.setWorkingState(501, 2)
        val activity = openMainActivity(backend)
        val new = list(activity, 0)
        waitUntil("the new orders") { new.adapter!!.itemCount == 2 && new.childCount > 0 }
        new.getChildAt(0).performClick()
        waitUntil("the offer") {
            ShadowDialog.getShownDialogs().any { it.isShowing && "지금은 휴식 상태입니다. 근무를 시작하시겠습니까?" in it.window!!.decorView.texts() }
        }
    }

    // The boilerplate chosen after a running order's left swipe goes to the shop as text and stays in the message box
    @Test fun aRunningOrdersLeftSwipeSendsTheChosenBoilerplate() {
        val activity = openMainActivity(backend)
        val settings = GlobalContext.get().get<DataStoreManager>()
        runBlocking { DataStoreManager.setData(settings.dataStore, PreferenceKeys.useOrderSwipeKey, true) } // the driver's setting
        val running = list(activity, 1)
        waitUntil("the running orders and their swipe") { running.childCount > 0 && (0 until running.itemDecorationCount).any { running.getItemDecorationAt(it) is ItemTouchHelper } }
        val helper = (0 until running.itemDecorationCount).map { running.getItemDecorationAt(it) }.first { it is ItemTouchHelper }
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        callback.onSwiped(running.getChildViewHolder(running.getChildAt(0)), ItemTouchHelper.LEFT)

        waitUntil("the boilerplates") { ShadowDialog.getShownDialogs().any { it.findViewById<View>(R.id.rv_order_boilerplate) != null } }
        val boilerplates = ShadowDialog.getShownDialogs().last().findViewById<RecyclerView>(R.id.rv_order_boilerplate)
        waitUntil("the boilerplate list") { boilerplates.adapter!!.itemCount > 1 } // the stored ones and the direct input
        waitUntil("the rows") { boilerplates.findViewHolderForAdapterPosition(0) != null }
        val chosen = boilerplates.findViewHolderForAdapterPosition(0)!!.itemView.texts().single()
        tap(boilerplates.findViewHolderForAdapterPosition(0)!!.itemView)
        ShadowDialog.getShownDialogs().last().findViewById<View>(R.id.btn_close_order_boilerplate).performClick() // send
        // sent to the shop as its text, and kept on the phone: the message box lists it
        val box = GlobalContext.get().get<LocalDBManager>().messageDao.observeMessageBox(501)
        box.awaitFirst { items -> items.any { it.targetType == 2 && it.lastMessage == chosen } }
    }

    // The multi-assign button shows with the list at its top (the "to top" button does not) and opens the map
    @Test fun theMultiAssignButtonShowsWithTheListAtItsTop() {
        val settings = GlobalContext.get().get<DataStoreManager>()
        runBlocking { DataStoreManager.setData(settings.dataStore, PreferenceKeys.multiButtonVisibilityKey, true) } // the driver's setting
        val activity = openMainActivity(backend)
        val page = page(activity, 0)
        waitUntil("the new orders") { list(activity, 0).adapter!!.itemCount == 2 }
        val button = page.binding.root.findViewById<TextView>(R.id.lanvonex_button)
        waitUntil("the multi-assign button") { button.isShown }
        assertEquals("다중 배차", button.text.toString())
        assertFalse(page.binding.root.findViewById<View>(R.id.refresh_fab).isShown)
        button.performClick()
        waitUntil("the multi-assign map") {
            shadowOf(activity).nextStartedActivity?.component?.className == melneren.driver.mobileapp.lanvoNex.view.LanvoNexActivity::class.java.name
        }
    }

    @Test fun theMenuIconOpensTheDrawerWhichShowsTheBalance() {
        val activity = openMainActivity(backend)
        activity.findViewById<View>(R.id.iv_home_drawer_menu).performClick()
        // the drawer slides in frame by frame (its scroller moves on each frame the host draws); once open it reloads the balance
        waitUntil("drawer open") { activity.binding.drawerLayout.isDrawerOpen(activity.binding.navigationView) }
        val balance = WorkStateBinding.bind(activity.binding.navigationView.getHeaderView(0)).tvDrawerMenuPointAmount
        waitUntil("the balance") { balance.text.toString() == "52,000원" }
        Host.save("main-drawer-open", activity)
    }

    @Test fun aPullReloadsTheListAndAnotherWithinTenSecondsIsAskedToWait() {
        val activity = openMainActivity(backend)
        waitUntil("the first load") { list(activity, 0).adapter!!.itemCount == 2 }
        val spinner = activity.findViewById<SwipeRefreshLayout>(R.id.slay_home_order_list)
        pull(activity)
        assertTrue(spinner.isRefreshing)
        // the spinner's move ends on the frames the host draws; its listener reloads the list, then the spinner stops
        waitUntil("the reload") { !spinner.isRefreshing }
        pull(activity)
        waitUntil("asked to wait") { ShadowToast.getTextOfLatestToast()?.endsWith("초 후에 다시 시도해주세요.") == true }
        waitUntil("the spinner stopped") { !spinner.isRefreshing }
    }

    /** The sizes of the texts under view. */
    private fun View.textSizes(): List<Float> = when (this) {
        is TextView -> listOf(textSize)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).textSizes() }
        else -> emptyList()
    }

    @Test fun aThemeChangeKeepsTheDriverLoggedInAndALargerTextShowsOnTheListOnReturn() {
        val main = openMainActivity(backend)
        waitUntil("the orders") { list(main, 0).adapter!!.itemCount == 2 && list(main, 0).childCount > 0 }
        val before = list(main, 0).getChildAt(0).textSizes().max()
        assertTrue(main.binding.navigationView.menu.performIdentifierAction(R.id.drawer_menu_config, 0))
        val config = Host.nextScreen(main) as ConfigActivity
        waitUntil("the settings menu") { config.page() is ConfigMenuFragment }
        (config.page() as ConfigMenuFragment).binding.btnTextSize.setSelection(1) // 다크 모드, as the spinner's list sets it
        // the night mode recreates the open screens; the main screen below keeps the session
        waitUntil("recreated dark") { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES && config.isDestroyed }
        val settings = Host.top() as ConfigActivity
        waitUntil("the settings menu again") { settings.page() is ConfigMenuFragment }
        (settings.page() as ConfigMenuFragment).binding.btnOrderScreen.root.performClick()
        waitUntil("the text sizes") { settings.page() is ConfigTextSizeFragment }
        val fontScale = GlobalContext.get().get<DataStoreManager>().fontScale
        val size = fontScale.value
        (settings.page() as ConfigTextSizeFragment).binding.arrowRightButton.performClick()
        waitUntil("a larger text") { fontScale.value == size + 1 }
        repeat(2) { settings.onBackPressedDispatcher.onBackPressed(); Host.idle() } // the phone's back: the menu, then the main screen
        waitUntil("the settings closed") { settings.isDestroyed }

        val back = Host.top() as MainActivity
        assertEquals(501L, GlobalContext.get().get<LoginInfo>().driverId) // still logged in
        waitUntil("the larger text on the list") { list(back, 0).childCount > 0 && list(back, 0).getChildAt(0).textSizes().max() > before }
        Host.save("main-larger-text-dark", back)
    }
}
