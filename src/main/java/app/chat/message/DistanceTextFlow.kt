/*
 * Turns each location from the source into a distance label to the fixed latitude and longitude,
 * using the Android distance calculation; a null location becomes "- m".
 */
package app.chat.message

import android.location.Location
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

internal class DistanceTextFlow(private val source: Flow<Location?>, private val latitude: Double,
    private val longitude: Double) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect {
            // -1.0 marks a missing location.
            val s = if (it == null) {
                -1.0
            } else {
                val result = FloatArray(1)
                Location.distanceBetween(
                    it.latitude, it.longitude,
                    latitude, longitude,
                    result
                )
                result[0].toDouble()
            }
            val str = when {
                s == -1.0 -> "- m"
                // Two-decimal kilometres: 1234.5 m gives 123.45, which rounds to 123 and becomes
                // 1.23km.
                s >= 1000 -> "${(s/10).roundToInt() / 100.0}km"
                else -> "${s.roundToInt()}m"
            }
            collector.emit(str)
        }
    }
}
