/*
 * Drives LocalDBManager against an in-process HTTP server and an in-memory Room database. The
 * server answers every request on /legacy/list with the JSON held in answer and records the
 * request's "__pr" header. Each test therefore sets answer before calling refreshOrders and then
 * inspects the stored orders. The Retrofit client uses the app's converter and call adapter
 * factories, so error rows in the answer take the same path as in the app. Socket-style deletes go
 * through sendEvent and are observed on orderEvents.
 */
package app.localdb.coroutine

import android.content.Context
import androidx.room.Room
import app.binding.LegacyApi
import app.datastore.DataStoreManager
import app.order.action.OrderAction
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import driver.login.LoginInfo
import java.net.InetSocketAddress
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import melneren.driver.mobileapp.api.retrofit.APIResponseAdapterFactory
import melneren.driver.mobileapp.api.retrofit.CustomGsonConverterFactory
import melneren.driver.mobileapp.base.LocalDatabase
import melneren.driver.mobileapp.base.order.Order
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/** LocalDBManager refreshes tbOrder from the orders a local server answers to wda_Order_ListV2. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocalDBManagerTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Builds an Order in which only the id, state, last-update stamp and customer cost vary; its
     * number is "N" followed by the id.
     */
    private fun order(id: Long, state: Int, upd: Long, cost: Int) = Order(
        id, "N$id", 0, state, 0, 0, 0, 0, 0, 1, 5, "co", 5, 9, "shop", "Shop", "lot", "road", "", 30, "",
        "010", 3, cost, 0, "", "", "", "", "", "", 0, 0, 3000, 1, 0, 37.5, 127.0, 37.6, 127.1, 1200, 0, 0,
        0, 0, "", "", "", "", upd,
    )

    @Volatile private var answer = "[]"
    @Volatile private var procedure: String? = null
    /**
     * Port 0 lets the system pick a free port, which the Retrofit base URL reads back from
     * server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/legacy/list") { ex ->
            procedure = ex.requestHeaders.getFirst("__pr")
            val bytes = answer.toByteArray()
            // The declared length is the byte count, not the character count, so non-ASCII JSON is
            // framed correctly.
            ex.sendResponseHeaders(200, bytes.size.toLong()); ex.responseBody.use { it.write(bytes) }
        }
        start()
    }
    private val api = Retrofit.Builder()
        .baseUrl("http://127.0.0.1:${server.address.port}/")
        .addConverterFactory(CustomGsonConverterFactory.create(Gson()))
        .addCallAdapterFactory(APIResponseAdapterFactory())
        .build().create(LegacyApi::class.java)
    /**
     * allowMainThreadQueries lets the DAO calls in the assertions run on any thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, LocalDatabase::class.java).allowMainThreadQueries().build()
    private val manager = LocalDBManager(db, DataStoreManager(context), LoginInfo().apply { driverId = 3 }, api)

    /**
     * The server and the database belong to each test instance, so both are released after each
     * test.
     */
    @After fun stop() { server.stop(0); db.close() }

    @Test
    fun refreshReplacesTbOrderWithTheServersOrders() = runBlocking(Dispatchers.IO) {
        answer = Gson().toJson(listOf(order(1, 2, 100, 1000), order(2, 4, 100, 2000)))
        manager.refreshOrders()
        assertEquals("wda_Order_ListV2", procedure)
        assertEquals(1000, db.historyDao().findOrder(1)!!.customerCost)
        // Of the two orders, in states 2 and 4, exactly one counts as unfinished.
        assertEquals(1, manager.countUnfinishedOrders())

        answer = Gson().toJson(listOf(order(2, 5, 200, 2500), order(3, 2, 100, 3000)))
        manager.refreshOrders()
        // The second answer lacks order 1, so the refresh deletes it rather than merging. Order 2
        // is updated from 2000 to 2500 and order 3 is added.
        assertNull(db.historyDao().findOrder(1))
        assertEquals(2500, db.historyDao().findOrder(2)!!.customerCost)
        assertEquals(3000, db.historyDao().findOrder(3)!!.customerCost)
    }

    @Test
    fun failedRefreshKeepsStoredOrdersAndReportsTheMessage() = runBlocking(Dispatchers.IO) {
        db.historyDao().insert(order(7, 2, 100, 700))
        // An error row with ret_cd -2 comes back instead of orders; the stored order 7 must
        // survive and the message must reach the handler.
        answer = """[{"ret_cd":-2,"ret_val":0,"ret_msg":"no session"}]"""
        var reported: String? = null
        // The handler receives a loading flag and a message; only the call with loading false
        // records the message.
        manager.setMessageHandler(0) { loading, message -> if (!loading) reported = message }
        manager.refreshOrders()
        assertEquals(700, db.historyDao().findOrder(7)!!.customerCost)
        assertEquals("no session", reported)
    }

    @Test
    fun socketDeleteRemovesAnOrderUnlessTheStoredCopyIsNewer() = runBlocking(Dispatchers.IO) {
        db.historyDao().insert(order(5, 2, 300, 500))
        db.historyDao().insert(order(6, 2, 300, 600))
        // UNDISPATCHED starts collecting before any event is sent, so the first applied event
        // cannot be missed.
        val applied = async(start = CoroutineStart.UNDISPATCHED) { manager.orderEvents.first() }
        manager.sendEvent(OrderAction.Delete(order(5, 2, 300, 500), 200)) // older than the stored copy
        manager.sendEvent(OrderAction.Delete(order(6, 2, 300, 600), 400))
        // Order 5's delete, stamped 200 against a stored 300, is skipped without an event. Order
        // 6's delete, stamped 400, is applied and is the first event seen.
        assertEquals(6L, (withTimeout(5000) { applied.await() } as OrderAction.Delete).order.orderId)
        assertEquals(500, db.historyDao().findOrder(5)!!.customerCost)
        assertNull(db.historyDao().findOrder(6))
    }
}
