/*
 * Keeps a clock corrected by NTP. syncWithHost samples each IPv4 address of a host through
 * requestNtpTime, keeps the lowest-delay reply per address and caches the reply with the median
 * offset. currentTime turns the cached reply into a date-time, using the device clock while
 * nothing is cached, and timeFlow publishes it every second. The cached LongArray holds the
 * originate, receive, transmit and local response times at indices 0 to 3, the raw root delay and
 * dispersion at 4 and 5, the stratum at 6 and the elapsedRealtime of the reply at 7.
 */
package app.time

import android.os.SystemClock
import app.binding.CoroutineErrorHandlers
import ui.Services
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent.inject
import app.ntpconfig.NtpConfig
import app.sntp.NtpAlgorithm
import com.instacart.truetime.InvalidNtpServerResponseException
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.Inet6Address
import java.net.InetAddress
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

class TimeSyncer {
    internal val firebaseUtil: Lazy<Services> = inject(Services::class.java, named("firebaseUtil"))

    internal val ntpAlgorithm = NtpAlgorithm()
    internal val cache = NtpResultCache()
    /** The cache under the name the background service clears it by. */
    internal val receiver get() = cache
    /**
     * This must stay declared before timeFlow, because timeFlow's initializer shares the flow in
     * this scope. Assigning another scope later does not move the ticker that is already running.
     */
    var scope: CoroutineScope = CoroutineScope(
        CoroutineErrorHandlers.defaultHandler)
    private val config = NtpConfig.Builder().timeout(5000).build()
    /**
     * Started eagerly with no replay, so a new collector waits for the next one-second tick
     * instead of getting the last value.
     */
    val timeFlow = flow {
        while (true) {
            emit(currentTime())
            delay(1000)
        }
    }.shareIn(
        scope,
        SharingStarted.Eagerly
    )

    /** The ticker under the name the order list reads it by. */
    val flow: kotlinx.coroutines.flow.SharedFlow<LocalDateTime> get() = timeFlow

    fun currentTime(): LocalDateTime {
        val result: LongArray? = cache.result.get()

        // The result is the local response time plus the offset, plus the monotonic time elapsed
        // since the reply, so wall-clock changes after a sync do not shift it. For example, it[3]
        // 1,000,000, an offset of 40 and 5,000 ms elapsed give 1,005,040 epoch ms.
        return result?.let {
            ntpAlgorithm.offset(result).let { offsetMs ->
                val correctNtpTimestamp = it[3] + offsetMs
                val lastMeasurement = SystemClock.elapsedRealtime() - it[7]
                LocalDateTime.ofInstant(
                    Instant.ofEpochMilli(correctNtpTimestamp + lastMeasurement),
                    ZoneId.systemDefault()
                )
            }
        } ?: LocalDateTime.now()
    }

    @Throws(IOException::class)
    fun syncWithHost(ntpHost: String) {
        val results = InetAddress.getAllByName(ntpHost)
            .filter { it !is Inet6Address }
            .map { ipHost ->
                val listResult = ArrayList<LongArray?>()
                // Each address gets five samples, and each sample goes through the retry block. If
                // a sample's last attempt fails, the exception aborts the whole sync.
                for (it in 1..5) {
                    val result = run {
                        // every attempt but the last one swallows its failure
                        repeat(config.retries - 1) {
                            runCatching { return@run requestNtpTime(config, ipHost) }
                        }
                        requestNtpTime(config, ipHost)
                    }

                    listResult += result
                }

                // Keeps the sample with the smallest round-trip delay, which is the total time
                // minus the server's processing time. For example, 0, 60, 65 and 120 give 120 - 5
                // = 115.
                listResult.filterNotNull()
                    .minByOrNull {
                        (it[3] - it[0]) - (it[2] - it[1])
                    }
                    ?: error("Could not find any results from requestingTime")
            }

        // At most five address results are sorted by offset and the middle one is cached. Offsets
        // -20, 5 and 40 give index 1, offset 5; with an even count the upper middle is taken. With
        // no IPv4 address the list is empty, the indexing throws and the previous cached value
        // stays.
        cache.result.set(results.take(5).sortedWith(OffsetComparator(this)).let { list ->
            list[list.size / 2]
        })
    }

    @Throws(IOException::class)
    private fun requestNtpTime(
        config: NtpConfig,
        ipHost: InetAddress
    ): LongArray {
        // ntpAlgorithm serves as the lock, so only one request of this syncer is in flight at a
        // time.
        synchronized(ntpAlgorithm) {
            var socket: DatagramSocket? = null
            try {
                socket = DatagramSocket()
                socket.soTimeout = config.timeout

                val buffer = ByteArray(48)
                val request = DatagramPacket(buffer, buffer.size, ipHost, 123)
                buffer[0] = 0x1B

                val requestedTime = System.currentTimeMillis()
                val requestTicks = SystemClock.elapsedRealtime()

                ntpAlgorithm.writeTimestamp(requestedTime, buffer)
                socket.send(request)

                val response = LongArray(8)
                // The reply is read into the same buffer as the request, so every read below sees
                // the server's bytes.
                val packet = DatagramPacket(buffer, buffer.size)
                socket.receive(packet)
                response[7] = SystemClock.elapsedRealtime()

                val originateTime = ntpAlgorithm.readTimestamp(24, buffer)
                val receiveTime = ntpAlgorithm.readTimestamp(32, buffer)
                val transmitTime = ntpAlgorithm.readTimestamp(40, buffer)
                // responseTicks equals response[7], so responseTime is the request's wall-clock
                // time plus the monotonic round trip. For example, requestedTime 1,000,000,
                // requestTicks 500 and response[7] 620 give 1,000,120.
                val responseTicks = requestTicks + (response[7] - requestTicks)
                val responseTime = requestedTime + (responseTicks - requestTicks)

                response[0] = originateTime
                response[1] = receiveTime
                response[2] = transmitTime
                response[3] = responseTime
                response[4] = ntpAlgorithm.readFixedPoint(4, buffer)

                val rootDelay = response[4] / 65.536
                // A reply strictly over either the delay limit or the dispersion limit throws. The
                // retry block in syncWithHost swallows that unless it is the last attempt.
                if (rootDelay > config.maxRootDelay) {
                    throw InvalidNtpServerResponseException(
                        "Invalid response from NTP server. %s violation. %f [actual] > %f [expected]",
                        "root_delay",
                        rootDelay.toFloat(),
                        config.maxRootDelay.toFloat()
                    )
                }

                response[5] = ntpAlgorithm.readFixedPoint(8, buffer)
                val rootDispersion = response[5] / 65.536
                if (rootDispersion > config.maxRootDispersion) {
                    throw InvalidNtpServerResponseException(
                        "Invalid response from NTP server. %s violation. %f [actual] > %f [expected]",
                        "root_dispersion",
                        rootDispersion.toFloat(),
                        config.maxRootDispersion.toFloat()
                    )
                }

                // The mode is the low three bits of the first byte, and only 4 and 5 are accepted.
                val mode = buffer[0].toInt() and 0x7
                if (mode != 4 && mode != 5) {
                    throw InvalidNtpServerResponseException(
                        "untrusted mode value for TrueTime: " + mode
                    )
                }

                val stratum = buffer[1].toInt() and 0xff
                response[6] = stratum.toLong()
                if (stratum < 1 || stratum > 15) {
                    throw InvalidNtpServerResponseException(
                        "untrusted stratum value for TrueTime: $stratum"
                    )
                }

                // The leap field is the top two bits of the first byte, and the value 3 is
                // rejected.
                val leap = (buffer[0].toInt() shr 6) and 0x3
                val leapUnsync = 3
                if (leap == leapUnsync) {
                    throw InvalidNtpServerResponseException(
                        "unsynchronized server responded for TrueTime"
                    )
                }

                // round-trip time minus the time the server spent on the request
                val delay = abs(responseTime - originateTime - (transmitTime - receiveTime))
                val delayInvalid = delay >= config.maxDelay
                if (delayInvalid) {
                    throw InvalidNtpServerResponseException(
                        "%s too large for comfort %f [actual] >= %f [expected]",
                        "server_response_delay",
                        delay.toFloat(),
                        config.maxDelay.toFloat()
                    )
                }

                // check validity of response
                val timeSinceRequest = abs(originateTime - System.currentTimeMillis())
                // The reply's originate timestamp must lie within 10,000 ms of the device clock
                // now, in either direction.
                if (timeSinceRequest >= 10000L) {
                    throw InvalidNtpServerResponseException(
                        "Request was sent more than 10 seconds back " +
                                timeSinceRequest
                    )
                }
                return response
            } finally {
                socket?.close()
            }
        }
    }

    /**
     * result stays null until the first successful sync. While it is null, currentTime uses the
     * device clock and StartSyncCoroutine retries without waiting. reference returns the same
     * AtomicReference.
     */
    internal inner class NtpResultCache {
        val result = AtomicReference<LongArray?>()
        val reference get() = result
    }
}
