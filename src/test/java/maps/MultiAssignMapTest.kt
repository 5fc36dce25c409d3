package maps

import app.viewmodels.startFirebase
import android.content.Intent
import app.before.awaitValue
import app.binding.BindingDialog
import app.binding2.AlertDialogBinding2
import app.viewmodels.AppGraph
import com.talrevia.mapsdk.maps.InaviMap
import com.talrevia.mapsdk.maps.InvMapFragment
import com.talrevia.mapsdk.style.shapes.InvMarker
import com.talrevia.mapsdk.style.shapes.InvPolyline
import melneren.driver.mobileapp.lanvoNex.view.LanvoNexActivity
import org.junit.After
import app.viewmodels.openMainActivity
import app.viewmodels.waitUntil
import com.google.android.material.tabs.TabLayout
import herodv.melneren.driver.mobileapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * Multi-assign on the map (LanvoNexActivity from the main screen's receipt tab): the received
 * orders are drawn, tapping their lines selects them, the assign button asks for each one
 * (wda_Order_RunRequest) and a summary tells how many were assigned and how many failed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MultiAssignMapTest {
    private val graph = AppGraph().also { startFirebase() }

    @After fun tearDown() = graph.close()

    /** The multi-assign screen over the stored orders, its socket logged in, once its map shows a line for each order. */
    private fun openMultiAssign(orders: List<Long>): Pair<LanvoNexActivity, InaviMap> {
        val socket = graph.koin.get<app.socket.SocketConnection>(org.koin.core.qualifier.named("socket")).apply { disconnect() }
        waitUntil("socket login") { socket.loggedIn }
        orders.forEach { graph.storeOrder(it) }
        val intent = Intent(RuntimeEnvironment.getApplication(), LanvoNexActivity::class.java).putExtra("selectedTabPosition", 0)
        val activity = Robolectric.buildActivity(LanvoNexActivity::class.java, intent).setup().get()
        val mapFragment = awaitValue {
            activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<InvMapFragment>().firstOrNull()
        }
        var ready: InaviMap? = null
        mapFragment.getMapAsync { ready = it }
        return activity to awaitValue { ready?.takeIf { m -> m.shapes.filterIsInstance<InvPolyline>().size == orders.size } }
    }

    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) @Config(qualifiers = "w360dp-h800dp")
    @Test fun selectedOrdersAreAssignedOneByOneAndTheSummaryCountsDoneAndFailed() {
        // the socket brings the assigned order back, so it leaves the receipt list and the selection
        // two held orders and two received ones, each a shop and a customer marker and a line
        val (activity, map) = openMultiAssign(listOf(9001L, 9002L, 9003L, 9004L))
        assertEquals(8, map.shapes.filterIsInstance<InvMarker>().size)

        // the company takes 3 running orders: the driver holds 2, so the first assign goes
        // through and the second is refused by the server
        map.shapes.filterIsInstance<InvPolyline>().filter { it.tag == 9001L }.single().onClick()
        awaitValue { map.shapes.filterIsInstance<InvPolyline>().filter { it.tag == 9001L }.singleOrNull() }
        map.shapes.filterIsInstance<InvPolyline>().filter { it.tag == 9002L }.single().onClick()
        assertEquals(listOf(9001L, 9002L), awaitValue {
            activity.eventSource.selectedOrders.value.map { it.orderId }.takeIf { it.size == 2 }
        })

        waitUntil("the selected rows") { activity.binding.recyclerView.childCount == 2 }
        activity.window.decorView.let { v ->
            val bitmap = android.graphics.Bitmap.createBitmap(v.width, v.height, android.graphics.Bitmap.Config.ARGB_8888).also { v.draw(android.graphics.Canvas(it)) }
            java.io.File("target/screens").apply { mkdirs() }.resolve("MultiAssign.png").outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        activity.findViewById<android.view.View>(R.id.button).performClick()
        val dialog = awaitValue { ShadowDialog.getLatestDialog() as? BindingDialog<*> }
        val message = awaitValue { (dialog.binding as AlertDialogBinding2).viewModel?.message?.toString() }
        assertTrue(message, message.contains("1개 배차 완료") && message.contains("1개 배차 실패"))
        // one tap, one batch: the assigned order leaving the selection starts no second one
        waitUntil("the assigned order unselected") { activity.eventSource.selectedOrders.value.none { it.orderId == 9001L } }
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        assertEquals(1, ShadowDialog.getShownDialogs().count { it is BindingDialog<*> && it.isShowing })
        assertEquals(501L, graph.backend.state.orderCopy(9001).get("driver_id").asLong)
        assertEquals(4, graph.backend.state.orderCopy(9001).get("state_cd").asInt)
        assertEquals(2, graph.backend.state.orderCopy(9002).get("state_cd").asInt)
    }

    @Test fun aBatchThatFillsEverySlotShowsOneSummaryAndNoRefusal() {
        graph.backend.state.changeCompanySetting(10, "order_max_running_count", 5) // the office lets a driver run five,
        graph.loginInfo.apply { val client = backend.BackendTestClient(graph.backend); applyLoginInfo(client.login()); phoneNumber = client.loginKey } // as the next login tells
        val third = graph.backend.state.addOrder(graph.backend.state.orderCopy(9001))
        val (activity, map) = openMultiAssign(listOf(9001L, 9002L, third, 9003L, 9004L))
        // two held orders leave three slots: the three received ones fill them
        for (id in listOf(9001L, 9002L, third)) {
            map.shapes.filterIsInstance<InvPolyline>().single { it.tag == id }.onClick()
            awaitValue { activity.eventSource.selectedOrders.value.takeIf { s -> s.any { it.orderId == id } } }
        }
        Thread.sleep(3000) // the company's wait before a new order may be taken (order_click_lock_sec)
        activity.findViewById<android.view.View>(R.id.button).performClick()
        val dialog = awaitValue { ShadowDialog.getLatestDialog() as? BindingDialog<*> }
        val message = awaitValue { (dialog.binding as AlertDialogBinding2).viewModel?.message?.toString() }
        assertTrue(message, message.contains("3개 배차 완료"))
        // the assigned orders leave the selection, though no slot is left
        waitUntil("the assigned orders unselected") { activity.eventSource.selectedOrders.value.isEmpty() }
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        assertEquals(1, ShadowDialog.getShownDialogs().count { it is BindingDialog<*> && it.isShowing })
        assertEquals(0, ShadowToast.shownToastCount())
    }

    @Test fun afterTheRunningTabTheNewTabPutsMultiAssignBackInReceiptMode() {
        val main = openMainActivity(graph.backend)
        val tabs = main.findViewById<TabLayout>(R.id.tl_main_tab)
        tabs.getTabAt(1)!!.view.performClick()
        waitUntil("running tab") { main.viewModel.selectedTabPosition.value == 1 }
        tabs.getTabAt(0)!!.view.performClick()
        // the tab the multi-assign button hands to LanvoNexActivity (GoLanvoNexCoroutine): the new orders'
        waitUntil("new tab") { main.viewModel.selectedTabPosition.value == 0 }
    }

    @Test fun eachHeldOrderTakesOneOfTheFiveSlotsAndPickingPastThemIsRefused() {
        // the office hands the driver two more orders: four held
        val more = List(2) { graph.backend.state.addOrder(graph.backend.state.orderCopy(9003)) }
        more.forEach { graph.backend.state.assignOrder(it, 501) }
        (listOf(9001L, 9002L, 9003L, 9004L) + more).forEach { graph.storeOrder(it) }
        val intent = Intent(RuntimeEnvironment.getApplication(), LanvoNexActivity::class.java)
            .putExtra("selectedTabPosition", 0)
        val activity = Robolectric.buildActivity(LanvoNexActivity::class.java, intent).setup().get()
        val mapFragment = awaitValue {
            activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<InvMapFragment>().firstOrNull()
        }
        var ready: InaviMap? = null
        mapFragment.getMapAsync { ready = it }
        val map = awaitValue { ready?.takeIf { m -> m.shapes.filterIsInstance<InvPolyline>().size == 6 } }
        val line = { id: Long -> map.shapes.filterIsInstance<InvPolyline>().single { it.tag == id } }

        // four held orders leave one slot
        line(9001).onClick()
        awaitValue { activity.eventSource.selectedOrders.value.takeIf { it.isNotEmpty() } }
        line(9002).onClick()
        ShadowLooper.idleMainLooper()
        assertEquals("선택 가능 오더수를 초과했습니다!!!", awaitValue { ShadowToast.getTextOfLatestToast() })
        assertEquals(listOf(9001L), activity.eventSource.selectedOrders.value.map { it.orderId })
    }
}
