package host

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.binding.BindingDialog
import app.binding2.AlertDialogBinding2
import app.notice2.NoticeManager
import app.viewmodels.waitUntil
import app.viewmodels.pull
import app.viewmodels.tap
import app.datastore.DataStoreManager
import app.viewmodels.page
import androidx.core.view.descendants
import android.view.ViewGroup
import melneren.driver.mobileapp.setting.config.view.ConfigActivity
import melneren.driver.mobileapp.setting.config.view.fragment.ConfigMenuFragment
import melneren.driver.mobileapp.setting.config.view.fragment.ConfigOrderScreenFragment
import app.orderlist.OrderListAdapter
import app.payment.chooseVan
import vanapp.KisApp
import melneren.driver.mobileapp.orderDetail.view.OrderDetailActivity
import melneren.driver.mobileapp.payment.view.PaymentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.time.Instant
import kotlin.math.ceil
import app.chat.listeners.HomeOrderListFragment
import backend.Backend
import com.google.gson.JsonObject
import herodv.melneren.driver.mobileapp.R
import melneren.driver.mobileapp.guide.view.GuideActivity
import melneren.driver.mobileapp.member.auth.view.AuthActivity
import melneren.driver.mobileapp.member.contract.view.ContractActivity
import melneren.driver.mobileapp.main.view.MainActivity
import melneren.driver.mobileapp.member.login.view.LoginActivity
import melneren.driver.mobileapp.setting.notice.view.NoticeListActivity
import melneren.driver.mobileapp.splash.view.SplashActivity
import melneren.driver.mobileapp.term.view.TermActivity
import melneren.driver.mobileapp.usage.view.UsageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * A new driver's first start, the app started as HostExample starts it: the terms, the login's
 * permission steps, its terms left to agree, the first-run guide, the main screen (MainActivity stays
 * open: the login left it its push token), where what the office adds and posts then reaches the driver.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FirstRunTest {
    private val backend = Backend.start()
    private val app = RuntimeEnvironment.getApplication()

    @After fun tearDown() {
        Host.stop()
        backend.close()
    }

    /** The last permission request the driver answered. */
    private var answered: Any? = null

    /**
     * The driver allows, agrees to and confirms whatever the login screen asks (its alerts, the system's
     * permission prompts, the battery exemption's prompt, the terms left to agree) until it starts the next screen.
     */
    private fun allowEverything(login: LoginActivity): Activity {
        val battery = app.getString(R.string.battery_white_list_request_title)
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            Host.idle()
            (ShadowDialog.getLatestDialog() as? BindingDialog<*>)?.takeIf { it.isShowing }?.let { dialog ->
                Host.save("first-run-2-login", login)
                val alert = dialog.binding as? AlertDialogBinding2
                (dialog.findViewById<View>(R.id.btnTermAgree) ?: dialog.findViewById(R.id.dialog_common_alert_3))?.performClick() // agree, the positive button
                if (alert?.viewModel?.title == battery) {
                    Host.idle()
                    shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
                    shadowOf(login).receiveResult(Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:${app.packageName}")), Activity.RESULT_OK, null)
                }
            }
            shadowOf(login).lastRequestedPermission?.takeIf { it !== answered }?.let { request ->
                answered = request
                shadowOf(app).grantPermissions(*request.requestedPermissions)
                shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(ACCESS_BACKGROUND_LOCATION, true)
                login.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
            }
            shadowOf(login).nextStartedActivity?.takeIf { it.component?.packageName == app.packageName && it.component != login.componentName }?.let { return Host.start(it) }
            Thread.sleep(50)
        }
        throw AssertionError("the login started no screen")
    }

    /**
     * From Splash the driver goes on through each screen the app opens to the main screen: the terms agreed, whatever
     * the login asks allowed, his number and the SMS's number typed where the login asks for them, his company's
     * contract agreed, the guides passed. The battery exemption's answer starts the login without the push token, so
     * the main screen may send the driver round once more (Splash, login). The main screen and the screens met before it.
     */
    private fun toTheMainScreen(): Pair<MainActivity, List<String>> {
        // in the suite's JVM, work earlier tests left running fails now and then: it must not reach App's
        // crash handler, which ends the process (here the JVM)
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        val terms = Host.nextScreen(Robolectric.buildActivity(SplashActivity::class.java).setup().get()) as TermActivity
        for (id in listOf(R.id.chk_term_01, R.id.chk_term_02, R.id.chk_term_03)) terms.findViewById<View>(id).performClick()
        Host.save("first-run-1-terms", terms)
        terms.findViewById<View>(R.id.button).performClick()

        var screen = Host.nextScreen(terms)
        val screens = mutableListOf<String>()
        while (screen != null && !(screen is MainActivity && !screen.isFinishing) && screens.size < 12) {
            screens += screen.javaClass.simpleName
            screen = when (screen) {
                is LoginActivity -> allowEverything(screen)
                is AuthActivity -> {
                    screen.findViewById<EditText>(R.id.et_phone_number).setText(PHONE)
                    screen.findViewById<View>(R.id.btn_auth_request).performClick()
                    waitUntil("the SMS's number") { backend.state.authorityNumber(PHONE) != null }
                    screen.findViewById<EditText>(R.id.et_auth_number).setText(backend.state.authorityNumber(PHONE))
                    screen.findViewById<View>(R.id.btn_check_auth).performClick()
                    backFrom(screen)
                }
                is ContractActivity -> {
                    val name = screen.findViewById<TextView>(R.id.driverName)
                    waitUntil("the contract") { name.text.isNotEmpty() }
                    Host.save("first-run-contract", screen)
                    screen.findViewById<View>(R.id.btnApprove).performClick()
                    waitUntil("the agreement's notice") { ShadowDialog.getLatestDialog()?.isShowing == true }
                    ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_common_alert_3).performClick()
                    backFrom(screen)
                }
                is GuideActivity -> {
                    screen.findViewById<View>(R.id.activity_guide_next).performClick()
                    Host.idle()
                    screen.findViewById<View>(R.id.btn_guide_skip).performClick()
                    Host.nextScreen(screen)
                }
                is UsageActivity -> {
                    repeat(3) { screen.findViewById<View>(R.id.btn_next_guide).performClick(); Host.idle() }
                    screen.findViewById<View>(R.id.btn_close_guide).performClick()
                    Host.nextScreen(screen)
                }
                else -> Host.nextScreen(screen)
            }
        }
        return screen as MainActivity to screens
    }

    /** The screen closes, and the one below it (which started it) is back on top. */
    private fun backFrom(screen: Activity): Activity? {
        waitUntil("${screen.javaClass.simpleName} closed") { screen.isFinishing }
        Host.idle()
        return Host.top()
    }

    @Test fun aNewDriverAgreesToTheTermsAllowsWhatTheLoginAsksAndReachesTheMainScreen() {
        backend.state.changeCompanySetting(10, "order_click_lock_sec", 10) // the company's wait before a new order may be taken
        Host.start(backend)
        val (main, _) = toTheMainScreen()
        Host.save("first-run-3-main", main)
        Host.idle()
        assertFalse(main.isFinishing)
        assertEquals(null, shadowOf(main).nextStartedActivity) // the login left its push token: not sent back to the splash
        // the seed's open and running orders of driver 501, listed at once (tab 0 new, tab 1 running)
        val lists = { main.supportFragmentManager.fragments.filterIsInstance<HomeOrderListFragment>().associate { it.position to it.binding.rvHomeOrderList.adapter?.itemCount } }
        waitUntil("the seed's orders") { lists()[0] == 2 && lists()[1] == 2 }
        Host.save("first-run-4-orders", main)

        // a notice the office posts comes as a push to the company's topic the login joined: notified, and listed
        // while the service runs
        backend.state.postNotice(10, "설 연휴 운영 안내", "연휴에도 정상 운영합니다.", "김관리")
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        waitUntil("the notice's notification") { notifications.allNotifications.any { it.extras.getString("android.title") == "설 연휴 운영 안내" } }
        val opens = shadowOf(notifications.allNotifications.first { it.extras.getString("android.title") == "설 연휴 운영 안내" }.contentIntent).savedIntent
        assertEquals(NoticeListActivity::class.java.name, opens.component!!.className)
        waitUntil("the notice listed") { GlobalContext.get().get<NoticeManager>().notices.value.any { it.title == "설 연휴 운영 안내" } }

        // the background service the main screen started (the host runs it) links the socket: an order the office adds shows
        val added = backend.state.addOrder(JsonObject().apply { addProperty("company_id", 10); addProperty("shop_id", 302) })
        waitUntil("the pushed order") { lists()[0] == 3 }

        // the company's 10 s wait counts on the wall, whatever the screen animates meanwhile (a
        // pull-to-refresh's spinner): a one-click tap at once and one after the pull are refused with the seconds the
        // wall leaves, one after the wait takes the order
        waitUntil("the notice's dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_cancel).performClick() // 확인
        // the driver turns 한 번 눌러 배차 on: the drawer's settings, their order screen, its row, and back
        assertTrue(main.binding.navigationView.menu.performIdentifierAction(R.id.drawer_menu_config, 0))
        val settings = Host.nextScreen(main) as ConfigActivity
        waitUntil("the settings menu") { settings.page() is ConfigMenuFragment }
        (settings.page() as ConfigMenuFragment).binding.baseHeader.root.performClick()
        waitUntil("the order screen's settings") { settings.page() is ConfigOrderScreenFragment }
        val oneClick = app.getString(R.string.config_order_screen_use_order_one_click)
        val title = (settings.page()!!.requireView() as ViewGroup).descendants.first { it.id == R.id.option_title && (it as TextView).text == oneClick }
        generateSequence(title) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        waitUntil("one click on") { GlobalContext.get().get<DataStoreManager>().useOrderOneClick.value }
        Host.save("first-run-5-one-click", settings)
        repeat(2) { settings.onBackPressedDispatcher.onBackPressed(); Host.idle() } // the phone's back: the menu, then the main screen
        waitUntil("the settings closed") { settings.isDestroyed }
        val ordered = backend.state.orderCopy(added)["date_2_ticks_sec"].asLong * 1000
        val left = { ceil((10_000 - (Instant.now().toEpochMilli() - ordered)) / 1000.0).toInt() }
        fun tapTheOrder(): String? {
            val card = main.card(0, added)
            ShadowToast.reset()
            tap(card)
            waitUntil("the order refused or taken") { ShadowToast.getTextOfLatestToast() != null || backend.state.orderCopy(added)["driver_id"].asLong == 501L }
            return ShadowToast.getTextOfLatestToast()
        }
        fun refused() {
            val most = left()
            val refusal = tapTheOrder()
            val least = left()
            val seconds = Regex("배차 가능 시간이 아닙니다. \\((\\d+)초\\)").find(refusal.toString())?.groupValues?.get(1)?.toInt()
            assertTrue("$refusal, $least..$most s left", seconds != null && seconds in least..most)
        }
        refused()
        val spinner = main.findViewById<SwipeRefreshLayout>(R.id.slay_home_order_list)
        pull(main)
        waitUntil("the reload") { !spinner.isRefreshing }
        refused()
        waitUntil("the company's wait over") { Instant.now().toEpochMilli() >= ordered + 11_000 }
        val answer = tapTheOrder()
        waitUntil("the order taken, not $answer") { backend.state.orderCopy(added)["driver_id"].asLong == 501L }
        Host.save("first-run-6-order-taken", main)
    }

    /** The card of order id on the main screen's list of tab (0 new, 1 running), scrolled into view. */
    private fun MainActivity.card(tab: Int, id: Long): View {
        val list = supportFragmentManager.fragments.filterIsInstance<HomeOrderListFragment>().first { it.position == tab }.binding.rvHomeOrderList
        val holder = { (list.adapter as OrderListAdapter).currentList.indexOfFirst { it.orderId == id }.let { list.scrollToPosition(it); list.findViewHolderForAdapterPosition(it) } }
        waitUntil("order $id's card") { holder() != null }
        return holder()!!.itemView
    }

    // the running tab's picked-up order 9004 (18,000원) opens its detail, whose 결제 opens the payment
    // screen; paid in full, it closes and its result (RESULT_OK) has the detail show the order paid. Paid
    // by card through KIS, whose answer starts the payment screen again in between, the result still reaches the detail.
    @Test fun aDriverPaysAPickedUpOrderByCardThroughKisAndItsDetailShowsItPaid() {
        Host.start(backend)
        allowedBefore()
        val (main, _) = toTheMainScreen()
        main.findViewById<View>(R.id.btn_running_order).performClick()
        tap(main.card(1, 9004))
        val detail = Host.nextScreen(main) as OrderDetailActivity
        val cost = detail.findViewById<TextView>(R.id.tvCustomerCost)
        waitUntil("awaiting payment") { cost.text == app.getString(R.string.payment_await) }
        detail.findViewById<View>(R.id.btnPaymentHistory).performClick()
        val payment = Host.nextScreen(detail) as PaymentActivity
        payment.chooseVan("KIS")
        payment.findViewById<View>(R.id.btnTypeCard).performClick()
        payment.findViewById<View>(R.id.btnPay).performClick()
        waitUntil("KIS asked") { shadowOf(payment).peekNextStartedActivity() != null }
        app.sendBroadcast(KisApp.answer(shadowOf(payment).nextStartedActivity))
        assertSame(payment, Host.nextScreen(payment)) // KIS's answer, to the open payment screen
        waitUntil("paid and closed") { payment.isFinishing }
        waitUntil("shown paid") { cost.text == app.getString(R.string.payment_done) }
        Host.save("order-detail-paid", detail)
    }

    /** The phone already allows the app what the login asks (the driver allowed it before): its permissions and the battery exemption. */
    private fun allowedBefore() {
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
    }

    // a phone that gives no number: the login asks for it on the SMS screen, whose result goes on with the login
    @Test fun aDriverWhosePhoneGivesNoNumberTypesItAndReachesTheMainScreen() {
        Host.start(backend)
        allowedBefore()
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setLine1Number(null)
        val (main, screens) = toTheMainScreen()
        assertTrue(screens.toString(), "AuthActivity" in screens)
        assertFalse(main.isFinishing)
    }

    // a driver whose company asks him to agree to its contract agrees, and the login goes on
    @Test fun aDriverAgreesToHisCompanysContractAndReachesTheMainScreen() {
        backend.state.driver(501).addProperty("need_dm_agreement", 1)
        Host.start(backend)
        allowedBefore()
        val (main, screens) = toTheMainScreen()
        assertTrue(screens.toString(), "ContractActivity" in screens)
        assertEquals(1, backend.state.driver(501).get("direct_management_agreed").asInt)
        assertFalse(main.isFinishing)
    }

    private companion object {
        /** Driver 501's number in the stand-in's seed. */
        const val PHONE = "01012345678"
    }
}
