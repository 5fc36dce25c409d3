/*
 * Drives the back-end's sync server over a real TCP socket, encoding requests and decoding replies
 * with the app's own packet classes, so both sides are checked against one wire layout. Each test
 * logs in through the HTTP test client, connects to the sync address that login returns and sends
 * a login request. receive reads exactly one packet, so each call takes the next packet in the
 * order the server sent them. The last test changes the back-end's state directly and expects one
 * pushed packet per change, in that order.
 */
package app.socket

import backend.Backend
import backend.BackendTestClient
import java.io.DataInputStream
import java.net.Socket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The stand-in sync server spoken to with the app's own packet classes. */
class SyncSocketTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own back-end, closed
     * again by stop.
     */
    private val backend = Backend.start()
    private val client = BackendTestClient(backend)

    @After fun stop() = backend.close()

    private fun Socket.send(packet: Packet) {
        // 2048 bytes is scratch space: encode returns how many bytes it wrote, and only that
        // prefix goes on the wire.
        val buffer = ByteArray(2048)
        getOutputStream().write(buffer, 0, packet.encode(buffer))
    }

    /** Reads one packet: the header through PacketHeader, then the body it announces. */
    private fun Socket.receive(): Pair<Short, ByteArray> {
        // readFully blocks until every byte has arrived and throws EOFException if the stream ends
        // first; with soTimeout set, a packet that never comes fails the test after 5 s instead of
        // hanging.
        val input = DataInputStream(getInputStream())
        // The header is a fixed 8 bytes, four shorts, read before the body length is known.
        val headerBytes = ByteArray(8).also { input.readFully(it) }
        val header = PacketHeader().apply { decode(headerBytes) }
        // PacketHeader names the third short "length" and the fourth "sequence"; Packet.encode
        // writes the command code and the body length there.
        val body = ByteArray(header.sequence.toInt()).also { input.readFully(it) }
        // The command code is returned from the field named length, as the comment above explains.
        return header.length to body
    }

    /**
     * Round-trips through UTF-8 bytes and the JVM's default charset, so an expected value matches
     * what the app's decoding produces on the machine running the test.
     */
    private fun platform(s: String) = String(s.toByteArray(Charsets.UTF_8))

    private fun loggedInSocket(): Socket {
        val info = client.login()
        // The address and port come from the login reply, not from backend.syncPort().
        val socket = Socket(info.syncServerIp, info.syncServerPort).apply { soTimeout = 5000 }
        socket.send(LoginRequestPacket(info.loginKey, 149, 1, 1, 37.4979, 127.0276))
        // The first packet after the login request must be the LOGIN_RESPONSE.
        val (command, body) = socket.receive()
        assertEquals(CommandType.LOGIN_RESPONSE.code, command)
        val response = LoginResponsePacket().apply { decodeBody(body) }
        // 1 means accepted; the refused login in the next test gets 0.
        assertEquals(1, response.resultCode)
        assertEquals(501, response.driverId)
        assertEquals(10, response.companyId)
        // the server sends UTF-8; ByteUtils decodes with the platform charset (UTF-8 on Android)
        assertEquals(platform("홍길동"), response.driverName)
        assertEquals(platform("멜네렌 강남지사"), response.companyName)
        return socket
    }

    @Test fun loginHandshakeThenAliveIsEchoed() {
        loggedInSocket().use { socket ->
            socket.send(AlivePacket(7, 0))
            val (command, body) = socket.receive()
            assertEquals(CommandType.ALIVE.code, command)
            assertEquals(7, AlivePacket().apply { decodeBody(body) }.pingCount)
        }
    }

    @Test fun unknownLoginKeyIsRefusedAndClosed() {
        Socket("127.0.0.1", backend.syncPort()).use { socket ->
            socket.soTimeout = 5000
            // A key the back-end never issued; the coordinates play no part in the refusal.
            socket.send(LoginRequestPacket("no-such-key", 149, 1, 1, 0.0, 0.0))
            val (_, body) = socket.receive()
            assertEquals(0, LoginResponsePacket().apply { decodeBody(body) }.resultCode)
            // read returning -1 means end of stream, so the server closed the connection after
            // refusing.
            assertEquals(-1, socket.getInputStream().read())
        }
    }

    @Test fun stateChangesArePushedInTheAppsLayout() {
        loggedInSocket().use { socket ->
            // a new order from a shop reaches the driver as ORDER_ADD
            val id = backend.state.addOrder(com.google.gson.JsonObject().apply {
                addProperty("company_id", 10); addProperty("shop_id", 302); addProperty("customer_cost", 9900)
                addProperty("arv_locate_address", "서울 강남구 역삼동 1"); addProperty("arv_locate_crypt_y", 37.5)
            })
            // Declared with var so each later step can reuse command and body for the next pushed
            // packet.
            var (command, body) = socket.receive()
            assertEquals(CommandType.ORDER_ADD.code, command)
            val add = OrderAddPacket().apply { decodeBody(body) }
            assertEquals(id, add.orderId)
            assertEquals(0, add.orderState)
            assertEquals(platform("역삼분식"), add.shopName)
            assertEquals(platform("서울 강남구 역삼동 1"), add.deliveryAddress)
            // 37.4995 is not in the order JSON added above, so it comes from the back-end's record
            // for shop 302.
            assertEquals(37.4995, add.pickupLatitude, 1e-9)
            assertEquals(9900, add.totalFee)

            // the office assigns it to him: ORDER_ASSIGN
            backend.state.assignOrder(id, 501)
            with(socket.receive()) { command = first; body = second }
            assertEquals(CommandType.ORDER_ASSIGN.code, command)
            val assign = OrderAssignPacket().apply { decodeBody(body) }
            assertEquals(id, assign.orderId)
            assertEquals(501L, assign.driverId)
            // 37.5 is the arv_locate_crypt_y set on the order above.
            assertEquals(37.5, assign.orderLatitude, 1e-9)

            // another driver's order leaving the open list: ORDER_DELETE
            backend.state.assignOrder(9002, 502)
            with(socket.receive()) { command = first; body = second }
            assertEquals(CommandType.ORDER_DELETE.code, command)
            val delete = OrderDeletePacket().apply { decodeBody(body) }
            assertEquals(9002L, delete.orderId)
            assertEquals(1, delete.flag)

            backend.state.setWorkingState(501, 2)
            with(socket.receive()) { command = first; body = second }
            // A working-state change is pushed as a generic change notice naming the object, not
            // as its own packet type.
            assertEquals(CommandType.DOMAIN_OBJECT_CHANGED_NOTIFY.code, command)
            assertEquals("Driver", DomainObjectChangedNotifyPacket().apply { decodeBody(body) }.objectName)

            // logging in again elsewhere shuts this connection down with its old key
            val oldKey = client.loginKey
            client.login()
            with(socket.receive()) { command = first; body = second }
            assertEquals(CommandType.SHUTDOWN.code, command)
            assertEquals(oldKey, ShutdownPacket().apply { decodeBody(body) }.loginKey)
            // After SHUTDOWN the server closes the connection, so the next read hits end of
            // stream.
            assertTrue(socket.getInputStream().read() == -1)
        }
    }
}
