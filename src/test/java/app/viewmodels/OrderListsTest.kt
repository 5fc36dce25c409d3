package app.viewmodels

import android.location.Location
import app.notice2.LocationTracker
import app.search.BranchScope
import app.search.SortOrder
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import melneren.driver.mobileapp.main.viewModel.MainViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The three order tabs of the main screen, filled from the stand-in server through MainViewModel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrderListsTest {
    private val graph = AppGraph()
    private val vm = graph.viewModel<MainViewModel>()

    @After fun tearDown() = graph.close()

    @Test fun newOrdersComeFromTheServerAndCountDownToTheShopsTime() {
        vm.refreshOrders()
        // the company scope starts at the own company: the shared company's 9006 stays off the list
        val orders = vm.receiptOrderList().awaitFirst { it.size >= 2 }
        assertEquals(listOf(9001L, 9002L), orders.map { it.orderId }.sorted())
        // 9001 was due days ago: its countdown is past zero (the list marks it abandoned)
        assertEquals("-99분", vm.getRouteAddresses(orders.first { it.orderId == 9001L }).awaitFirst { true }.second)

        val id = graph.backend.state.addOrder(JsonObject().apply {
            addProperty("company_id", 10); addProperty("shop_id", 302); addProperty("shop_request_time", 30)
        })
        vm.refreshOrders()
        val fresh = vm.receiptOrderList().awaitFirst { list -> list.any { it.orderId == id } }.first { it.orderId == id }
        val left = vm.getRouteAddresses(fresh).awaitFirst { true }.second
        assertTrue(left, left.removeSuffix("분").toInt() in 29..30)
    }

    @Test fun scopeDistanceLimitAndSortShapeTheNewOrderList() {
        graph.koin.get<LocationTracker>(named("locationManager")).locationState.value =
            Location("test").apply { latitude = 37.4979; longitude = 127.0276 } // at shop 301
        vm.refreshOrders()
        vm.receiptOrderList().awaitFirst { it.isNotEmpty() }

        vm.setSortType(BranchScope.ALL)
        vm.setFilter(SortOrder.DISTANCE)
        assertEquals(listOf(9001L, 9002L, 9006L), vm.receiptOrderList().awaitFirst { it.size == 3 }.map { it.orderId })

        // the distance limit (FilterSeekBarListener stores meters) keeps the shops within 1 km
        vm.repository.dataStoreManager.writeToPreference(
            app.datastore.DataStoreManager.Settings2.PreferenceKeys.mapSelectedDistanceKey, 1000)
        assertEquals(listOf(9001L, 9002L), vm.receiptOrderList().awaitFirst { it.size == 2 }.map { it.orderId })

        // the company grid comes from wda_Item_V2 (both companies, stored in tbCompany)
        assertEquals(listOf(10L, 20L), vm.codeOnTyping.awaitFirst { it.size == 2 }.map { it.companyId }.sorted())
    }

    @Test fun customScopeDropsTheOrdersOfACompanyHiddenInTheGrid() {
        vm.refreshOrders()
        vm.setSortType(BranchScope.CUSTOM)
        assertEquals(listOf(9001L, 9002L, 9006L), vm.receiptOrderList().awaitFirst { it.size == 3 }.map { it.orderId }.sorted())

        // unticking company 20 in the grid stores isOrderVisible = 0 in tbCompany
        val shared = vm.codeOnTyping.awaitFirst { it.size == 2 }.first { it.companyId == 20L }
        kotlinx.coroutines.runBlocking { vm.toggleOrderVisibleState(shared.copy().apply { isOrderVisible = 0 }) }
        assertEquals(listOf(9001L, 9002L), vm.receiptOrderList().awaitFirst { it.size == 2 }.map { it.orderId }.sorted())
    }
}

/** The first value that passes, letting the main looper run while waiting. */
fun <T> Flow<T>.awaitFirst(check: (T) -> Boolean): T {
    var found: Result<T>? = null
    val scope = CoroutineScope(Dispatchers.IO)
    scope.launch { found = runCatching { first(check) } }
    val end = System.currentTimeMillis() + 10_000
    try {
        while (found == null) {
            if (System.currentTimeMillis() > end) throw AssertionError("no matching value within 10 s")
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    } finally {
        scope.cancel()
    }
    return found!!.getOrThrow()
}

/** The next value emitted after action, subscribed before action runs. */
fun <T> kotlinx.coroutines.flow.MutableSharedFlow<T>.nextAfter(action: () -> Unit): T {
    val before = subscriptionCount.value
    var found: Result<T>? = null
    val scope = CoroutineScope(Dispatchers.IO)
    scope.launch { found = runCatching { first() } }
    try {
        val end = System.currentTimeMillis() + 10_000
        while (subscriptionCount.value <= before) {
            if (System.currentTimeMillis() > end) throw AssertionError("not subscribed")
            Thread.sleep(10)
        }
        action()
        while (found == null) {
            if (System.currentTimeMillis() > end) throw AssertionError("no value within 10 s")
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    } finally {
        scope.cancel()
    }
    return found!!.getOrThrow()
}
