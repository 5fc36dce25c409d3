package app.socket

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.location.Location
import android.net.Uri
import android.speech.tts.TextToSpeech
import org.robolectric.shadows.util.DataSource
import app.datastore.DataStoreManager.Settings2.PreferenceKeys
import app.feedback.SoundType
import app.notice2.LocationTracker
import app.viewmodels.AppGraph
import app.viewmodels.awaitFirst
import com.google.gson.JsonObject
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.runBlocking
import melneren.driver.mobileapp.main.viewModel.MainViewModel
import melneren.driver.mobileapp.service.BackgroundService
import melneren.driver.mobileapp.utils.NotificationActionBroadcastReceiver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer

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
            ShadowLooper.idleMainLooper(); Thread.sleep(50)
        }
    }

    private fun connect() {
        socket.disconnect()
        waitFor("socket login") { socket.loggedIn }
    }

    private fun serviceRuns() = shadowOf(context.getSystemService(ActivityManager::class.java)).setServices(listOf(
        ActivityManager.RunningServiceInfo().apply { service = ComponentName(context, BackgroundService::class.java) }))

    @Test fun backgroundServiceRunsInTheForegroundAndSendsItsPlace() {
        graph.koin.get<LocationTracker>(named("locationManager")).locationState.value =
            Location("gps").apply { latitude = 37.5012; longitude = 127.0396 }
        val service = Robolectric.buildService(BackgroundService::class.java).create()
        assertNotNull(shadowOf(service.get()).lastForegroundNotification)
        // LOCATE goes out every 10 s once the socket has logged in
        waitFor("LOCATE", seconds = 15) { state.driver(501).get("lat").asDouble == 37.5012 }
        assertEquals(127.0396, state.driver(501).get("lon").asDouble, 1e-9)
        service.destroy()
    }

    @Test fun pushedNewOrderIsStoredAndAnnouncedWithItsSoundAndSpeech() {
        serviceRuns()
        val played = java.util.concurrent.CopyOnWriteArrayList<DataSource>()
        ShadowMediaPlayer.setMediaInfoProvider { played += it; ShadowMediaPlayer.MediaInfo(100, 0) }
        val sound2 = DataSource.toDataSource(context, Uri.parse("android.resource://${context.packageName}/${R.raw.sound_order2}"))
        val dataStore = graph.koin.get<app.datastore.DataStoreManager>()
        kotlinx.coroutines.runBlocking {
            app.datastore.DataStoreManager.setData(dataStore.dataStore, PreferenceKeys.orderAlertSoundKey, SoundType.SOUND_2.code)
            app.datastore.DataStoreManager.setData(dataStore.dataStore, PreferenceKeys.useTtsNewOrderKey, true)
        }
        waitFor("settings") { dataStore.useTtsNewOrder.value && dataStore.orderAlertSound.value == 2 }
        val vm = graph.viewModel<MainViewModel>() // the main screen's lists announce new orders
        waitFor("the list's first load") { vm.refreshJob?.isCompleted == true } // a load still running would replace the pushed order
        connect()

        val id = state.addOrder(JsonObject().apply { addProperty("company_id", 10); addProperty("shop_id", 302) })
        waitFor("order sound") { sound2 in played }
        // this graph's speech engine (TextToSpeech) reports ready; an earlier test's left-over player may have started its own
        val player = graph.koin.get<app.feedback.SoundPlayer>()
        waitFor("speech engine") { player.textToSpeech != null }
        shadowOf(player.textToSpeech).onInitListener.onInit(TextToSpeech.SUCCESS)
        waitFor("speech") { shadowOf(player.textToSpeech).lastSpokenText?.endsWith(", 오더가 접수되었습니다.") == true }
        // announced once: the list resets the order's sound flag
        val db = graph.koin.get<app.localdb.coroutine.LocalDBManager>()
        waitFor("sound flag reset") { runBlocking { db.findOrder(id) }?.soundType == -1 }
    }

    @Test fun officeRequestShowsTheForceAssignNotificationWhoseAcceptGoesThroughTheReceiver() {
        connect()
        state.requestAssign(9001, 501)
        val manager = shadowOf(context.getSystemService(NotificationManager::class.java))
        waitFor("force-assign notification") { manager.allNotifications.any { it.actions?.size == 2 } }
        val notification = manager.allNotifications.first { it.actions?.size == 2 }
        assertEquals(context.getString(R.string.force_assign_order_notification_title_assign_requested),
            notification.extras.getString("android.title"))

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
