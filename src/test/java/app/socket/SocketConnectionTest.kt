/*
 * Exercises SocketConnection against an in-process test back-end, with its dependencies wired by
 * hand. Each test calls start, which logs in through the back-end client, fills LoginInfo, starts
 * Koin with a module of singles and only then builds the socket. waitFor polls the socket or the
 * in-memory database while draining the main looper. One test covers the login, a sent packet and
 * a pushed order stored in the database. The other covers retries after a refused key and the
 * shutdown that a second login elsewhere causes.
 */
package app.socket

import android.content.Context
import android.os.Looper
import androidx.room.Room
import app.binding.LegacyApi
import app.datastore.DataStoreManager
import app.localdb.coroutine.LocalDBManager
import app.notice2.NotificationHelper
import backend.Backend
import backend.BackendTestClient
import com.google.gson.JsonObject
import driver.login.LoginInfo
import melneren.driver.mobileapp.base.LocalDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * SocketConnection against the stand-in sync server: login handshake from the login answer's
 * sync_server_ip/port, a pushed ORDER_ADD stored in tbOrder, a refused key retried after
 * reconnect_task_time, and SHUTDOWN ending the link for good.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SocketConnectionTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val backend = Backend.start()
    private val client = BackendTestClient(backend)
    /**
     * In memory and open to main-thread queries, so the tests can read historyDao directly on the
     * test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, LocalDatabase::class.java).allowMainThreadQueries().build()
    private val loginInfo = LoginInfo()
    private lateinit var socket: SocketConnection

    private fun start(loginKey: String? = null) {
        val info = client.login()
        loginInfo.applyLoginInfo(info)
        // A given key overrides the login answer's own key; the refused-key test passes one the
        // server does not know.
        loginInfo.phoneNumber = loginKey ?: info.loginKey
        loginInfo.maxDistance = 1 // reconnect_task_time: retry after a second
        val api = client.retrofit.create(LegacyApi::class.java)
        val dataStore = DataStoreManager(context)
        val manager = LocalDBManager(db, dataStore, loginInfo, api)
        // Koin starts before the socket is constructed, and stop ends it so the next test's
        // startKoin does not find one already running.
        startKoin {
            modules(module {
                single { context }
                single { loginInfo }
                single { dataStore }
                single { manager }
                single { NotificationHelper(context, manager, dataStore) }
            })
        }
        socket = SocketConnection(api)
        socket.disconnect()
    }

    /**
     * Polls every 50 ms for up to 10 s and throws an AssertionError naming what was awaited.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out: $what")
            shadowOf(Looper.getMainLooper()).idle() // the shutdown closes the screens on the main thread
            Thread.sleep(50)
        }
    }

    @After fun stop() {
        // Guarded because a test may fail before start assigns the socket.
        if (::socket.isInitialized) socket.close()
        stopKoin()
        backend.close()
        db.close()
    }

    @Test fun logsInAndStoresAPushedOrder() {
        start()
        waitFor("login") { socket.loggedIn }
        assertEquals(loginInfo.phoneNumber, socket.loginId)
        assertTrue(socket.sendPacket(LocatePacket(latitude = 37.5, longitude = 127.0, address = "역삼동")))

        val id = backend.state.addOrder(JsonObject().apply {
            addProperty("company_id", 10); addProperty("shop_id", 302); addProperty("customer_cost", 9900)
        })
        waitFor("order stored") { db.historyDao().findOrder(id) != null }
        val order = db.historyDao().findOrder(id)
        assertNotNull(order)
        assertEquals(9900, order!!.customerCost)
        assertEquals(10L, order.companyId)
    }

    @Test fun refusedKeyIsRetriedAndShutdownStopsReconnecting() {
        start(loginKey = "no-such-key")
        waitFor("a retry") { socket.retryCount > 0 }
        assertFalse(socket.loggedIn)
        socket.close()

        loginInfo.phoneNumber = client.loginKey
        // Cleared before reconnecting, since the final wait reads closed as the sign of the
        // shutdown.
        socket.closed = false
        socket.disconnect()
        waitFor("login") { socket.loggedIn }
        client.login() // logging in elsewhere: the server sends SHUTDOWN
        waitFor("shutdown") { socket.closed && !socket.loggedIn }
    }
}
