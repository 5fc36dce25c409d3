/*
 * Drives MainViewModel's running and completed tabs. Each test checks the events it emits and the
 * state_cd the backend records. running lets any first load finish before asking for a refresh,
 * then takes the order from inProgressOrderList. stateOf reads the backend's copy of an order, and
 * waitFor polls a condition while running the main looper. tearDown closes the socket taken from
 * the graph before it closes the graph.
 */
package app.viewmodels

import app.binding.Toast
import app.chat.message.OrderItemSwipeAction
import com.google.gson.JsonObject
import event.OrderEvent
import herodv.melneren.driver.mobileapp.R
import melneren.driver.mobileapp.main.viewModel.MainViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The running-orders tab (swipe actions) and the completed tab, through MainViewModel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RunningOrdersTest {
    private val graph = AppGraph()
    private val vm = graph.viewModel<MainViewModel>()
    /**
     * A getter, so each use reads graph.backend.state again.
     */
    private val state get() = graph.backend.state

    private val socket = graph.koin.get<app.socket.SocketConnection>(named("socket"))

    @After fun tearDown() {
        socket.close()
        graph.close()
    }

    private fun running(id: Long) = run {
        waitFor("the list's first load") { vm.refreshJob?.isCompleted == true } // a refresh asked while one runs is dropped
        vm.refreshOrders()
        vm.inProgressOrderList().awaitFirst { list -> list.any { it.orderId == id } }.first { it.orderId == id }
    }

    /**
     * Throws a NullPointerException if the backend holds no order with this id.
     */
    private fun stateOf(id: Long) = state.orderCopy(id)!!.get("state_cd").asInt

    /**
     * Fails with a message naming what it waited for once 10 s pass without the check holding.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out: $what")
            ShadowLooper.idleMainLooper(); Thread.sleep(20)
        }
    }

    @Test fun swipingAnAssignedOrderRightPicksItUp() {
        OrderItemSwipeAction(vm, running(9003), 8)()
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.msg_pick_up_success), (vm.eventFlow.next() as Toast).message)
        assertEquals(5, stateOf(9003))
    }

    @Test fun swipingAPickedUpOrderAsksForPaymentAndTheOtherWayMessagesTheShop() {
        val order = running(9004) // cash, 18000 still to pay
        OrderItemSwipeAction(vm, order, 8)()
        // Money is still owed, so the swipe emits OpenPayment carrying this same order.
        assertEquals(OrderEvent.OpenPayment(order), vm.eventFlow.next())

        // nextAfter subscribes to showBoilerplate before its action runs, so a value emitted at
        // once is not missed. running(9003) is called inside the action, after the subscription is
        // in place.
        val target = vm.showBoilerplate.nextAfter { OrderItemSwipeAction(vm, running(9003), 4)() }
        assertEquals(301L, target.id) // 9003's shop
    }

    @Test fun doneNeedsAPhotoWhereTheOrderAsksForOneAndADoneOrderMovesToTheCompletedTab() {
        val id = state.addOrder(JsonObject().apply {
            addProperty("company_id", 10); addProperty("shop_id", 301); addProperty("extra_flag", 1 shl 2) // photo required
        })
        // Assigns the new order to driver 501 so that it shows in the running list.
        state.assignOrder(id, 501)
        OrderItemSwipeAction(vm, running(id), 8)()
        // Takes the pickup's event off the flow, so the next call to next() returns what the done
        // attempt emits.
        vm.eventFlow.next()
        vm.refreshOrders()
        // Waits until the list shows the order at state 5, so requestOrderDone acts on a picked-up
        // order.
        vm.inProgressOrderList().awaitFirst { list -> list.any { it.orderId == id && it.orderState == 5 } }
        vm.requestOrderDone(id)
        assertEquals("사진을 1장 이상 첨부해야 합니다.", (vm.eventFlow.next() as Toast).message)
        assertEquals(5, stateOf(id))

        // the done order is kept, as done, in the completed tab (its own reload, with no socket push)
        socket.close()
        waitFor("the list's reload") { vm.refreshJob?.isCompleted == true } // a reload running from before the done would bring the order back as running
        // Marks 9004 done. The test then waits for the backend to record state 6, for the
        // completed count to reach 1, and for doneOrderList to hold only 9004.
        vm.requestOrderDone(9004)
        waitFor("wda_Order_DoneReq") { stateOf(9004) == 6 }
        vm.typeName.awaitFirst { it == 1 } // the completed tab's count
        assertEquals(listOf(9004L), vm.doneOrderList.awaitFirst { true }.map { it.orderId })
    }
}
