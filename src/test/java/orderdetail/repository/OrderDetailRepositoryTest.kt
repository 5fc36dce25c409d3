package orderdetail.repository

import android.content.Context
import androidx.room.Room
import app.binding.LegacyApi
import app.datastore.DataStoreManager
import app.notice2.LocationTracker
import driver.login.LoginInfo
import driver.order.info.OrderApiService
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import melneren.driver.mobileapp.api.MelnerenAPICommonResponse
import melneren.driver.mobileapp.api.retrofit.APIParseResult
import melneren.driver.mobileapp.base.LocalDatabase
import melneren.driver.mobileapp.base.order.Order
import melneren.driver.mobileapp.payment.model.PaymentInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The order-detail repository sends the device position with longitude as x, loads the
 * head order with the orders bound to it, and reads what is left to pay.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrderDetailRepositoryTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val calls = mutableListOf<Pair<String, List<Any?>>>()

    // Records each API call (its arguments without the continuation) and answers it at once.
    private val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OrderApiService::class.java)) { _, method, args ->
        calls += method.name to args!!.dropLast(1)
        when (method.name) {
            "getPaymentInfo" -> APIParseResult.Success(PaymentInfo(15000, 0, 10000, 0, 1))
            else -> APIParseResult.Success(MelnerenAPICommonResponse(1, 0, "ok"))
        }
    } as OrderApiService

    private val db = Room.inMemoryDatabaseBuilder(context, LocalDatabase::class.java).allowMainThreadQueries().build()
    private val loginInfo = LoginInfo().apply { driverId = 3 }
    private val repository = OrderDetailRepository(
        api, loginInfo,
        app.localdb.coroutine.LocalDBManager(db, DataStoreManager(context), loginInfo, api as LegacyApi),
        LocationTracker(context)
    )

    private fun order(id: Long, bind: Long, state: Int) = Order(
        id, "N$id", bind, state, 0, 0, 0, 0, 0, 1, 5, "co", 5, 9, "shop", "Shop", "lot", "road", "", 30, "",
        "010", 3, 1000, 0, "", "", "", "", "", "", 0, 0, 3000, 1, 0, 37.5, 127.0, 37.6, 127.1, 1200, 0, 0,
        0, 0, "", "", "", "", 100,
    )

    @After fun close() = db.close()

    @Test
    fun arrivalAtPickupSendsLongitudeAsX() = runBlocking {
        ArrivePickupPlaceCoroutine(repository, 11, 37.5, 127.0)()
        assertEquals("updateArrivalLocation" to listOf(0, "wda_Order_ArrivePickupPlace", 11L, 127.0, 37.5, ""), calls.single())
    }

    @Test
    fun headOrderComesWithItsBoundOrdersAndTheRemainder() = runBlocking(Dispatchers.IO) {
        db.historyDao().insert(order(1, 0, 5))
        db.historyDao().insert(order(2, 1, 5))
        db.historyDao().insert(order(3, 0, 5))
        assertEquals(listOf(1L, 2L), repository.getRunningOrders(1).first().map { it.orderId }.sorted())
        assertEquals(5000, repository.getPaymentInfo(1)!!.remainAmount)
    }
}
