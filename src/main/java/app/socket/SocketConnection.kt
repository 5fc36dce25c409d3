package app.socket

import android.content.Context
import app.api.request
import app.binding.LegacyApi
import app.datastore.DataStoreManager
import app.localdb.coroutine.LocalDBManager
import app.localdb.coroutine.refreshOrderFromApi
import melneren.driver.mobileapp.base.order.Order
import app.notice2.ForceAssignNotification
import app.notice2.NotificationHelper
import app.order.action.OrderAction
import chat.ChatTargetType
import driver.login.LoginInfo
import java.io.DataInputStream
import java.io.IOException
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The real-time link to the sync server named in the login answer (sync_server_ip and
 * sync_server_port, kept in [serverConfig] as vehicle and vehicleFlags). After connecting it logs
 * in with the login key, pings ALIVE at the interval the server answers, and hands every packet
 * the server pushes to its handler. A lost link is tried again after reconnect_task_time seconds
 * (serverConfig.maxDistance) until [close].
 */
class SocketConnection(val baseApi: LegacyApi) : KoinComponent {
    val serverConfig: LoginInfo by inject()
    val commonRepository: DataStoreManager by inject()
    val orderRepository: LocalDBManager by inject()
    val notificationHelper: NotificationHelper by inject()

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The login key this connection last logged in with. */
    @Volatile var loginId: String = ""
    /** Set by [close]: no more reconnecting until it is cleared. */
    @Volatile var closed = false
    /** The next reconnect goes at once instead of after the reconnect delay. */
    @Volatile var immediateRetry = false
    @Volatile var retryCount = 0
    @Volatile var loggedIn = false

    private var socket: Socket? = null
    private var output: OutputStream? = null
    private var connectJob: Job? = null
    private var aliveJob: Job? = null
    private var pingCount = 0
    private var aliveInterval = DEFAULT_ALIVE_SEC

    /** Drops the current link, if any, and (re)starts connecting unless closed. */
    fun disconnect() {
        closeSocket()
        if (closed) return
        if (connectJob?.isActive != true) {
            connectJob = scope.launch { connectLoop() }
        }
    }

    /** Ends the link for good and stops reconnecting. */
    fun close() {
        closed = true
        connectJob?.cancel()
        connectJob = null
        closeSocket()
    }

    /** Sends one packet; false when there is no link or the write fails. */
    fun sendPacket(packet: Packet): Boolean {
        val out = output ?: return false
        if (!loggedIn && packet !is LoginRequestPacket) return false
        val buffer = ByteArray(BUFFER_SIZE)
        return try {
            val length = packet.encode(buffer)
            synchronized(out) {
                out.write(buffer, 0, length)
                out.flush()
            }
            true
        } catch (e: IOException) {
            closeSocket()
            false
        }
    }

    private suspend fun connectLoop() {
        while (scope.isActive && !closed) {
            try {
                connectOnce()
            } catch (e: IOException) {
                // a refused or broken link is tried again below
            } finally {
                closeSocket()
            }
            if (closed) break
            if (immediateRetry) {
                immediateRetry = false
            } else {
                val seconds = serverConfig.maxDistance.takeIf { it > 0 } ?: DEFAULT_RECONNECT_SEC
                delay(seconds * 1000L)
            }
            retryCount++
        }
    }

    private suspend fun connectOnce() {
        val host = serverConfig.vehicle
        val port = serverConfig.vehicleFlags
        if (host.isEmpty() || port <= 0) return
        val s = Socket()
        s.connect(InetSocketAddress(host, port), CONNECT_TIMEOUT_MS)
        socket = s
        output = s.getOutputStream()
        loginId = serverConfig.phoneNumber
        sendPacket(LoginRequestPacket(loginId, appVersion(), PLATFORM_ANDROID, DEVICE_PHONE, 0.0, 0.0))

        val input = DataInputStream(s.getInputStream())
        val headerBytes = ByteArray(HEADER_SIZE)
        val header = PacketHeader()
        while (scope.isActive && !closed) {
            input.readFully(headerBytes)
            header.decode(headerBytes)
            // Packet.encode writes the command in the third short and the body length in the
            // fourth; PacketHeader names them length and sequence.
            val command = header.length
            val body = ByteArray(header.sequence.toInt() and 0xFFFF)
            input.readFully(body)
            if (!handle(command, body)) break
        }
    }

    /** Handles one packet from the server; false ends this link. */
    private suspend fun handle(command: Short, body: ByteArray): Boolean {
        when (command) {
            CommandType.LOGIN_RESPONSE.code -> {
                val response = LoginResponsePacket().apply { decodeBody(body) }
                if (response.resultCode != 1) return false
                loggedIn = true
                retryCount = 0
                startAlive()
            }
            CommandType.ALIVE.code -> {
                val alive = AlivePacket().apply { decodeBody(body) }
                if (alive.interval > 0) aliveInterval = alive.interval
            }
            CommandType.ORDER_ADD.code -> onReceiveOrderAdd(OrderAddPacket().apply { decodeBody(body) })
            CommandType.ORDER_DELETE.code -> {
                val packet = OrderDeletePacket().apply { decodeBody(body) }
                // an own order finished (type: its state) moves to the completed tab: reloaded as done
                if (packet.flag == 0 && Order.OrderState.DONE.matchesCode(packet.orderType)) {
                    orderRepository.refreshOrderFromApi(packet.orderId)
                } else orderRepository.findOrder(packet.orderId)?.let {
                    orderRepository.sendEvent(OrderAction.Delete(it, packet.deleteTime * 1000L))
                }
            }
            CommandType.ORDER_ASSIGN.code -> {
                val packet = OrderAssignPacket().apply { decodeBody(body) }
                request { baseApi.getOrder(orderId = packet.orderId) }
                    .catch { }
                    .collect { order ->
                        orderRepository.sendEvent(OrderAction.Assign(order))
                        ForceAssignNotification(notificationHelper, order).post()
                    }
            }
            CommandType.COMMON.code -> {
                val packet = CommonMessagePacket().apply { decodeBody(body) }
                when (packet.messageTypeCode) {
                    CommonMessagePacket.MessageType.MSG_FROM_COMPANY.code ->
                        onReceiveMessage(packet, ChatTargetType.TYPE_COMPANY)
                    CommonMessagePacket.MessageType.MSG_FROM_SHOP.code ->
                        onReceiveMessage(packet, ChatTargetType.TYPE_SHOP)
                }
            }
            CommandType.DOMAIN_OBJECT_CHANGED_NOTIFY.code -> {
                val packet = DomainObjectChangedNotifyPacket().apply { decodeBody(body) }
                when (packet.objectName) {
                    // the office changed the driver, or his company's settings (running limit, flags): the login info again
                    DomainObjectChangedNotifyPacket.ObjectType.WORKING_STATE_CHANGE.typeName,
                    DomainObjectChangedNotifyPacket.ObjectType.COMPANY_SETTINGS.typeName ->
                        request { requestLoginInfo() }
                            .catch { handleLoginInfoError(it) }
                            .collect(LoginInfoCollector(this))
                    DomainObjectChangedNotifyPacket.ObjectType.COMPANY_ORDER_SHARING.typeName ->
                        onReceiveCompanyOrderSharingChangeNotify()
                }
            }
            CommandType.SHUTDOWN.code -> {
                val packet = ShutdownPacket().apply { decodeBody(body) }
                // no reconnect after this; the screens close first, then the link
                closed = true
                withContext(Dispatchers.Main) { receiveShutdown(packet) }
                close()
                return false
            }
        }
        return true
    }

    private fun startAlive() {
        aliveJob?.cancel()
        aliveJob = scope.launch {
            while (isActive && loggedIn) {
                delay(aliveInterval * 1000L)
                sendPacket(AlivePacket(++pingCount, aliveInterval))
            }
        }
    }

    private fun closeSocket() {
        loggedIn = false
        aliveJob?.cancel()
        aliveJob = null
        output = null
        try {
            socket?.close()
        } catch (e: IOException) {
        }
        socket = null
    }

    private fun appVersion(): Int = try {
        val context = getKoin().get<Context>()
        context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode.toInt()
    } catch (e: Exception) {
        0
    }

    companion object {
        const val HEADER_SIZE = 8
        const val BUFFER_SIZE = 8192
        const val CONNECT_TIMEOUT_MS = 10_000
        const val DEFAULT_ALIVE_SEC = 30
        const val DEFAULT_RECONNECT_SEC = 5
        const val PLATFORM_ANDROID = 1
        const val DEVICE_PHONE = 1
    }
}
