/*
 * Tests the drivers-around feature two ways: through its view model, reading the polled driver
 * list and the markers for a chosen driver, and through the activity, clicking the list, refresh
 * and call buttons. The view model holds the drivers as a state value and the markers as a flow of
 * pairs whose second part is the marker list. The test sets selectedDriverId and then waits on
 * markers for that driver. Each test uses its own app graph, closed afterwards.
 */
package infomsg

import app.before.awaitValue
import app.overlay.AroundDriverCustomer
import app.overlay.AroundDriverShop
import app.overlay.GeoPoint
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.viewmodels.AppGraph
import app.viewmodels.startFirebase
import app.viewmodels.texts
import app.viewmodels.waitUntil
import herodv.melneren.driver.mobileapp.R
import melneren.driver.mobileapp.setting.caldador.view.WatchAroundDriverActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import caldador.viewmodel.WatchAroundDriverViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Drivers around: polled from wda_Driver_AroundList; the chosen one's orders become map markers; the screen's buttons. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DriversAroundTest {
    private val graph = AppGraph()

    @After fun tearDown() = graph.close()

    @Test fun theDriversAroundArePolledAndTheChosenOnesOrdersBecomeMarkers() {
        val vm = graph.viewModel<WatchAroundDriverViewModel>()
        // singleOrNull keeps awaitValue polling until exactly one driver is listed.
        val kim = awaitValue { vm.drivers.value.singleOrNull() } // 502, the other working driver of company 10
        assertEquals(502 to "01087654321", kim.driverId to kim.driverContactNum)
        assertEquals(37.4941 to 127.0144, kim.latitude to kim.longitude)

        vm.selectedDriverId.value = kim.driverId
        // first waits for more than one marker, since the driver's own marker can come before the
        // order markers; withTimeout fails after 10 seconds instead of hanging.
        val (_, markers) = runBlocking { withTimeout(10_000) { vm.markers.first { it.second.size > 1 } } }
        // the driver, then its one running order (9005): the shop, the customer
        assertEquals(listOf(GeoPoint.Driver::class, AroundDriverShop::class, AroundDriverCustomer::class), markers.map { it::class })
        // Index 2 is the customer, by the marker order asserted above.
        assertEquals(37.5110 to 127.0270, (markers[2] as AroundDriverCustomer).let { it.latitude to it.longitude })
    }

    @Test fun onTheScreenRefreshIsThrottledAndTheChosenDriverIsCalled() {
        startFirebase()
        val screen = Robolectric.buildActivity(WatchAroundDriverActivity::class.java).setup().get()
        val drivers = screen.findViewById<RecyclerView>(R.id.rv_around_drivers)
        waitUntil("drivers") { drivers.childCount > 0 }
        drivers.getChildAt(0).performClick()
        // The sheet must be shown and contain the driver's name, because a click alone does not
        // mean the orders have loaded.
        waitUntil("his orders") { screen.findViewById<View>(R.id.bottomSheetOrders).isShown && screen.findViewById<View>(R.id.bottomSheetOrders).texts().contains("김철수") }

        screen.findViewById<View>(R.id.buttonRefresh).performClick()
        // A second refresh right after the first is refused with a toast asking to try again after
        // some seconds.
        screen.findViewById<View>(R.id.buttonRefresh).performClick()
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("초 후에 다시 시도해주세요."))
        // A lambda, so each call drains the started-activity queue afresh; nextStartedActivity
        // removes what it returns, and only dial intents are kept.
        val dials = { generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.filter { it.action == Intent.ACTION_DIAL }.toList() }
        // No dial may happen before the call button is pressed.
        assertTrue(dials().isEmpty())
        screen.findViewById<View>(R.id.btn_around_call).performClick()
        assertEquals("tel:01087654321", dials().single().data.toString())
    }
}
