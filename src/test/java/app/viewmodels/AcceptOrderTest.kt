/*
 * Runs MainViewModel.selectOrder against the back-end and reads the outcome from the server's
 * state_cd: it stays 2 when the order is refused, becomes 4 once the order is taken, and 3 after
 * an assign request. Each test turns on one-click assignment or the assign-request flag, takes the
 * order from the new-order list through newOrder, and then waits on the server or on the next view
 * event. Refusals come as Toast events.
 */
package app.viewmodels

import app.binding.DialogOptions
import app.binding.Toast
import app.datastore.DataStoreManager
import app.datastore.DataStoreManager.Settings2.PreferenceKeys
import app.driver.login.DriverLoginInfo.WorkingState
import com.google.gson.JsonObject
import common.StartActivityEvent
import driver.login.LoginInfo
import melneren.driver.mobileapp.main.viewModel.MainViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Taking a new order from the list (tap), as MainViewModel.selectOrder runs it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AcceptOrderTest {
    private val graph = AppGraph()
    private val vm = graph.viewModel<MainViewModel>()
    /**
     * A getter, so every read goes through graph.backend.
     */
    private val state get() = graph.backend.state

    @After fun tearDown() = graph.close()

    /** The order as the new-order list shows it; asked again if a refresh already running swallowed the first ask. */
    private fun newOrder(id: Long) = run {
        fun listed() = run {
            vm.refreshOrders()
            vm.receiptOrderList().awaitFirst { list -> list.any { it.orderId == id } }.first { it.orderId == id }
        }
        // If the first listing throws, for example on a timeout, it is retried once; a second
        // failure reaches the test.
        runCatching { listed() }.getOrElse { listed() }
    }

    private fun waitFor(what: String, check: () -> Boolean) {
        // 10 s deadline; each pass lets the main looper run its queued tasks, so the view model's
        // posted work goes on.
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out: $what")
            ShadowLooper.idleMainLooper(); Thread.sleep(20)
        }
    }

    /** One-click assignment on, written straight to the settings' DataStore (not through its scope's launch). */
    private fun oneClickAssign() {
        val settings = vm.repository.dataStoreManager
        runBlocking { DataStoreManager.setData(settings.dataStore, PreferenceKeys.useOrderOneClickKey, true) }
        // Waits until the setting's flow shows the write, so selectOrder does not read the old
        // value.
        waitFor("setting") { settings.driverAssignEnabled.value }
    }

    /**
     * The !! fails the test at once if the server has no such order.
     */
    private fun stateOf(id: Long) = state.orderCopy(id)!!.get("state_cd").asInt

    @Test fun tappedOrderIsAssignedDirectly() {
        oneClickAssign()
        vm.selectOrder(newOrder(9001), false)
        waitFor("wda_Order_RunRequest") { stateOf(9001) == 4 }
        assertEquals(501L, state.orderCopy(9001)!!.get("driver_id").asLong)
    }

    @Test fun restingDriverIsOfferedToStartWorkFirst() {
        oneClickAssign()
        // Set both in the session and on the server, so the two agree that the driver rests.
        vm.repository.loginInfo.mode.value = WorkingState.REST.code
        state.setWorkingState(501, WorkingState.REST.code)
        vm.selectOrder(newOrder(9001), false)
        // The first event must be the offer dialog; any other type fails the cast.
        val offer = vm.eventFlow.next() as DialogOptions
        // Nothing is sent to the server before the driver answers the offer.
        assertEquals(2, stateOf(9001))
        // Accepting starts work first and then takes the order, so both the order state and the
        // working state change.
        offer.positiveAction!!.invoke()
        waitFor("work started, then the order taken") { stateOf(9001) == 4 }
        assertEquals(WorkingState.ACTIVE.code, vm.workingStateCode.value)
    }

    @Test fun runningOrderLimitAndClickLockRefuseTheOrder() {
        oneClickAssign()
        val order = newOrder(9001)
        graph.storeOrder(9003); graph.storeOrder(9004) // two running already (stored after the list's refresh)
        vm.repository.loginInfo.companyCode = 2 // order_max_running_count
        vm.selectOrder(order, false)
        // The number in the message is the companyCode limit of 2 set above.
        assertEquals("동시에 수행할 수 있는 오더는 최대 2건 입니다.", (vm.eventFlow.next() as Toast).message)
        assertEquals(2, stateOf(9001))

        vm.repository.loginInfo.companyCode = 3
        vm.repository.loginInfo.sortOrder = 60 // order_click_lock_sec
        // Added just now, so under the 60 s click lock it is too new to take.
        val id = state.addOrder(JsonObject().apply { addProperty("company_id", 10); addProperty("shop_id", 301) })
        vm.selectOrder(newOrder(id), false) // a minute's click lock: too fresh to take
        assertTrue((vm.eventFlow.next() as Toast).message.startsWith("배차 가능 시간이 아닙니다."))
        assertEquals(2, stateOf(id))
    }

    @Test fun assignRequestIsSentThenTheOrderDetailOpens() {
        vm.repository.loginInfo.permissionFlags.value =
            vm.repository.loginInfo.permissionFlags.value or LoginInfo.LoginFlag.USE_DRIVER_ASSIGN_REQUEST.bit
        // the request's answer comes back over the socket (ORDER_ADD of the assign-requested order)
        val socket = graph.koin.get<app.socket.SocketConnection>(org.koin.core.qualifier.named("socket"))
        // Dropping the connection makes it log in again; the test waits for that so the request's
        // answer can arrive over the socket.
        socket.disconnect()
        waitFor("socket login") { socket.loggedIn }
        vm.selectOrder(newOrder(9001), false)
        val detail = vm.eventFlow.next() as StartActivityEvent
        // The detail screen is opened for the tapped order through the orderId extra.
        assertEquals(9001L, detail.intent.getLongExtra("orderId", 0))
        assertEquals(3, stateOf(9001)) // wda_Order_DriverAssignRequest
    }
}
