// Stand-in for the truetime library's SNTP arithmetic (com.instacart.truetime, not served here):
// reading and writing NTP timestamps in a 48-byte packet and the clock offset of one sample, as
// the app's own NTP client (app/time/TimeSyncer) uses them.
package app.sntp

import kotlin.random.Random

class NtpAlgorithm {
    /** Seconds from 1900 (NTP's epoch) to 1970. */
    private val offset1900To1970 = (365L * 70L + 17L) * 24L * 60L * 60L

    /**
     * Clock offset of a sample (originate, server receive, server transmit, local response, ...):
     * ((receive - originate) + (transmit - response)) / 2, in milliseconds.
     */
    fun offset(response: LongArray): Long =
        ((response[1] - response[0]) + (response[2] - response[3])) / 2

    /** Writes [time] (ms since 1970) as the packet's transmit timestamp (bytes 40-47). */
    fun writeTimestamp(time: Long, buffer: ByteArray) {
        var offset = 40
        var seconds = time / 1000L
        val milliseconds = time - seconds * 1000L
        seconds += offset1900To1970
        buffer[offset++] = (seconds shr 24).toByte()
        buffer[offset++] = (seconds shr 16).toByte()
        buffer[offset++] = (seconds shr 8).toByte()
        buffer[offset++] = seconds.toByte()
        val fraction = milliseconds * 0x100000000L / 1000L
        buffer[offset++] = (fraction shr 24).toByte()
        buffer[offset++] = (fraction shr 16).toByte()
        buffer[offset++] = (fraction shr 8).toByte()
        // the low byte is random, as SNTP clients do, so replies can't be replayed
        buffer[offset] = Random.nextInt(256).toByte()
    }

    /** The NTP timestamp at [offset] as milliseconds since 1970. */
    fun readTimestamp(offset: Int, buffer: ByteArray): Long {
        val seconds = readFixedPoint(offset, buffer)
        val fraction = readFixedPoint(offset + 4, buffer)
        return (seconds - offset1900To1970) * 1000L + fraction * 1000L / 0x100000000L
    }

    /** The unsigned big-endian 32-bit value at [offset] (16.16 fixed point for root delay/dispersion). */
    fun readFixedPoint(offset: Int, buffer: ByteArray): Long {
        var value = 0L
        for (i in 0 until 4) value = (value shl 8) or (buffer[offset + i].toLong() and 0xff)
        return value
    }
}
