// Stand-in for the truetime library's request parameters (com.instacart.truetime, not served here):
// the limits the app's own NTP client (app/time/TimeSyncer) checks an answer against, with
// truetime's defaults.
package app.ntpconfig

class NtpConfig private constructor(
    /** Socket timeout of one request, in milliseconds. */
    val timeout: Int,
    /** Attempts against one address. */
    val retries: Int,
    /** Largest root delay accepted, in milliseconds. */
    val maxRootDelay: Double,
    /** Largest root dispersion accepted, in milliseconds. */
    val maxRootDispersion: Double,
    /** Largest round trip less the server's own time accepted, in milliseconds. */
    val maxDelay: Long,
) {
    class Builder {
        private var timeout = 30_000
        private var retries = 3
        private var maxRootDelay = 100.0
        private var maxRootDispersion = 100.0
        private var maxDelay = 750L

        fun timeout(millis: Int) = apply { timeout = millis }
        fun retries(count: Int) = apply { retries = count }
        fun maxRootDelay(millis: Double) = apply { maxRootDelay = millis }
        fun maxRootDispersion(millis: Double) = apply { maxRootDispersion = millis }
        fun maxDelay(millis: Long) = apply { maxDelay = millis }

        fun build() = NtpConfig(timeout, retries, maxRootDelay, maxRootDispersion, maxDelay)
    }
}
