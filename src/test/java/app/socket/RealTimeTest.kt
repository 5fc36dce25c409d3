package app.socket

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import org.robolectric.shadows.util.DataSource
import app.datastore.DataStoreManager.Settings2.PreferenceKeys
import app.feedback.SoundType
import app.viewmodels.AppGraph
import app.viewmodels.awaitFirst
import app.viewmodels.openMainActivity
import com.google.gson.JsonObject
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.runBlocking
import melneren.driver.mobileapp.main.viewModel.MainViewModel
import melneren.driver.mobileapp.service.BackgroundService
import melneren.driver.mobileapp.utils.NotificationActionBroadcastReceiver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowTextToSpeech
import android.os.SystemClock
import host.PhoneSpeech
import melneren.driver.mobileapp.orderDetail.view.OrderDetailActivity

/** The real-time side: BackgroundService, the sync socket and what its pushes start in the app. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RealTimeTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val graph = AppGraph()
    private val state get() = graph.backend.state
    private val socket = graph.koin.get<SocketConnection>(named("socket"))

    @After fun tearDown() {
        socket.close()
        graph.close()
    }

    private fun waitFor(what: String, seconds: Int = 10, check: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!check()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out: $what")
            host.Host.idle(); Thread.sleep(50) // the host's part where a screen started it: the services the app starts run
        }
    }

    private fun connect() {
        socket.disconnect()
        waitFor("socket login") { socket.loggedIn }
    }

    @Test fun theBackgroundServiceTheMainScreenStartsSendsItsPlace() {
        openMainActivity(graph.backend) // the host runs the service it starts
        waitFor("the service") { BackgroundService.isServiceRunning() }
        // the driver moves on; LOCATE goes out every 10 s once the socket has logged in
        shadowOf(context.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 37.5012; longitude = 127.0396; accuracy = 5f; time = System.currentTimeMillis()
        })
        waitFor("LOCATE", seconds = 15) { state.driver(501).get("lat").asDouble == 37.5012 }
        assertEquals(127.0396, state.driver(501).get("lon").asDouble, 1e-9)
    }

    private val played get() = host.Host.sounds
    private fun sound(id: Int) = DataSource.toDataSource(context, Uri.parse("android.resource://${context.packageName}/$id"))
    private fun plays(id: Int) = played.count { it == sound(id) }
    private val dataStore get() = graph.koin.get<app.datastore.DataStoreManager>()
    private fun <T> setting(key: androidx.datastore.preferences.core.Preferences.Key<T>, value: T) = runBlocking {
        app.datastore.DataStoreManager.setData(dataStore.dataStore, key, value)
    }

    /**
     * The main screen open on the host, which runs the background service it starts (the socket): its lists
     * announce what the socket pushes; the phone (host) keeps the sounds played.
     */
    private fun announcing(): MainViewModel {
        val vm = openMainActivity(graph.backend).viewModel
        // a load still running would replace the pushed order
        waitFor("the list's first load and the socket's login") { vm.refreshJob?.isCompleted == true && socket.loggedIn }
        return vm
    }

    /** The words spoken by this graph's speech engine (made at the first speech; the host's phone has it report ready). */
    private fun spoken(): List<String> {
        val player = graph.koin.get<app.feedback.SoundPlayer>()
        waitFor("speech engine") { player.textToSpeech != null && player.speechEnabled }
        return shadowOf(player.textToSpeech).spokenTextList
    }

    /** Lets the app end the reloads that the pushes start (each order event reloads the list). */
    private fun settle(vm: MainViewModel) = repeat(3) {
        Thread.sleep(400)
        waitFor("reload done") { vm.refreshJob?.isCompleted == true }
    }

    // each new order once, however often the list reloads; a cancel plays nothing
    @Test fun pushedNewOrderIsStoredAndAnnouncedOnceWithItsSoundAndSpeech() {
        setting(PreferenceKeys.orderAlertSoundKey, SoundType.SOUND_2.code)
        setting(PreferenceKeys.useTtsNewOrderKey, true)
        waitFor("settings") { dataStore.useTtsNewOrder.value && dataStore.orderAlertSound.value == 2 }
        val vm = announcing()
        val a = state.addOrder(JsonObject().apply { addProperty("company_id", 10); addProperty("shop_id", 302) })
        waitFor("order sound") { plays(R.raw.sound_order2) == 1 }
        waitFor("speech") { spoken().lastOrNull()?.endsWith(", 오더가 접수되었습니다.") == true }
        state.addOrder(JsonObject().apply { addProperty("company_id", 10); addProperty("shop_id", 301) })
        waitFor("the second order's sound") { plays(R.raw.sound_order2) == 2 }
        settle(vm)
        state.cancelOrder(a)
        val db = graph.koin.get<app.localdb.coroutine.LocalDBManager>()
        waitFor("the cancelled order gone") { runBlocking { db.findOrder(a) } == null }
        settle(vm)
        assertEquals(2, played.size)
        assertEquals(2, spoken().count { it.endsWith(", 오더가 접수되었습니다.") })
    }

    // the office's assignment plays the 업체 배정 sound, once
    @Test fun officeAssignmentPlaysTheCompanyAssignedSound() {
        setting(PreferenceKeys.companyAssignedAlertSoundKey, SoundType.SOUND_3.code)
        waitFor("setting") { dataStore.companyAssignedAlertSound.value == 3 }
        val vm = announcing()
        state.requestAssign(9001, 501)
        waitFor("assigned sound") { played.isNotEmpty() }
        settle(vm)
        assertEquals(listOf(sound(R.raw.sound_order3)), played)
    }

    // an order's change is spoken with 주문 변경 음성 안내 on, and not with it off
    @Test fun orderChangeIsSpokenOnlyWithItsSetting() {
        val vm = announcing()
        assertTrue(dataStore.useTtsOrderChange.value) // on unless the driver turns it off
        state.changeOrder(9001, "customer_cost", 25000)
        waitFor("change spoken") { spoken().lastOrNull()?.endsWith("오더의, 상품금액이 변경되었습니다.") == true }
        settle(vm) // the reload the change started, done: it would store the order as it was before the next
        setting(PreferenceKeys.useTtsOrderChangeKey, false)
        waitFor("setting off") { !dataStore.useTtsOrderChange.value }
        state.changeOrder(9001, "customer_cost", 26000)
        val db = graph.koin.get<app.localdb.coroutine.LocalDBManager>()
        waitFor("the change stored") { runBlocking { db.findOrder(9001) }?.customerCost == 26000 }
        settle(vm)
        assertEquals(1, spoken().size)
        assertTrue(played.isEmpty())
    }

    // the office's forced assignment is spoken again at the pace of speech while it stays assigned
    // and unchecked; the driver opens it from its notification (checked) and the repeats end
    @Test fun forcedAssignmentIsSpokenAgainUntilTheDriverOpensIt() {
        setting(PreferenceKeys.companyAssignedAlertSoundKey, SoundType.SOUND_3.code)
        waitFor("setting") { dataStore.companyAssignedAlertSound.value == 3 }
        announcing()
        val main = host.Host.top()!!
        state.assignOrder(9001, 501)
        waitFor("the assignment spoken") { ShadowTextToSpeech.getLastTextToSpeechInstance()?.let { shadowOf(it).spokenTextList.isNotEmpty() } == true }
        val engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        val first = SystemClock.uptimeMillis()
        waitFor("spoken again") { engine.spokenTextList.size == 2 }
        assertTrue(SystemClock.uptimeMillis() - first >= engine.spokenTextList[0].length * PhoneSpeech.MILLIS_PER_CHARACTER / 2)

        val manager = shadowOf(context.getSystemService(NotificationManager::class.java))
        manager.allNotifications.first { shadowOf(it.contentIntent).savedIntent.getBooleanExtra("isForceAssign", false) }.contentIntent.send()
        assertTrue(host.Host.nextScreen(main) is OrderDetailActivity)
        waitFor("checked") { state.orderCopy(9001)!!.get("driver_order_flag").asInt and 8 != 0 }
        waitFor("the repeats end") { engine.isShutdown }
    }

    @Test fun officeRequestShowsTheForceAssignNotificationWhoseAcceptGoesThroughTheReceiver() {
        connect()
        state.requestAssign(9001, 501)
        val manager = shadowOf(context.getSystemService(NotificationManager::class.java))
        waitFor("force-assign notification") { manager.allNotifications.any { it.actions?.size == 2 } }
        val notification = manager.allNotifications.first { it.actions?.size == 2 }
        assertEquals(context.getString(R.string.force_assign_order_notification_title_assign_requested),
            notification.extras.getString("android.title"))
        // a swipe would deny the order, so the notification stays until it is answered
        assertTrue(notification.flags and Notification.FLAG_NO_CLEAR != 0 && notification.flags and Notification.FLAG_ONGOING_EVENT != 0)

        val db = graph.koin.get<app.localdb.coroutine.LocalDBManager>()
        waitFor("assigned order stored") { runBlocking { db.findOrder(9001) }?.orderState == 3 }

        // 수락: the button's broadcast, handed to the receiver the manifest names
        val accept = shadowOf(notification.actions[0].actionIntent).savedIntent
        assertEquals(NotificationActionBroadcastReceiver::class.java.name, accept.component!!.className)
        NotificationActionBroadcastReceiver().onReceive(context, accept)
        waitFor("accepted: wda_Driver_BaechaConfirm, then wda_Order_RunRequest") {
            state.orderCopy(9001)!!.let { it.get("state_cd").asInt == 4 && it.get("driver_order_flag").asInt and 8 != 0 }
        }
    }

    @Test fun pushesKeepTheNewOrderListInStep() {
        val vm = graph.viewModel<MainViewModel>()
        vm.setSortType(app.search.BranchScope.ALL)
        vm.refreshOrders()
        connect()
        vm.receiptOrderList().awaitFirst { it.size == 3 }

        state.assignOrder(9002, 502) // ORDER_DELETE: another driver has it
        assertEquals(listOf(9001L, 9006L), vm.receiptOrderList().awaitFirst { it.size == 2 }.map { it.orderId }.sorted())

        state.setSharing(10, 20, false) // DOMAIN_OBJECT_CHANGED "CompanyOrderSharing": synced again
        assertEquals(listOf(9001L), vm.receiptOrderList().awaitFirst { it.size == 1 }.map { it.orderId })
    }

    @Test fun officeMessageOverCommonIsStoredAndNotified() {
        connect()
        val manager = shadowOf(context.getSystemService(NotificationManager::class.java))
        state.sendCompanyMessage(501, "9001 주문 확인 바랍니다")
        waitFor("message notification") { manager.allNotifications.isNotEmpty() }
    }
}
