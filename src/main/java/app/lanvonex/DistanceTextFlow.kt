/*
 * Turns each location from the upstream flow into a label for the distance from it to a fixed
 * point, emitting one string per location.
 */
package app.lanvonex

import android.location.Location
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt

internal class DistanceTextFlow(
    private val upstream: Flow<Location?>,
    private val latitude: Double,
    private val longitude: Double
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect { curLoc ->
            val distance: Double = curLoc?.let {
                val distance = FloatArray(1)
                // distanceBetween writes the distance in metres into the first slot of the
                // one-element array.
                Location.distanceBetween(
                    it.latitude,
                    it.longitude,
                    latitude,
                    longitude,
                    distance
                )
                distance[0].toDouble()
            } ?: run {
                -1.0
            }
            // A null location gives "- m"; 1,234.5 m becomes 123.45, rounds to 123, then shows as
            // 1.23km; 850.4 m shows as 850m.
            val distanceString = if (distance == -1.0) {
                "- m"
            } else if (distance >= 1_000) {
                "${(distance / 10).roundToInt() / 100.0}km"
            } else {
                "${distance.roundToInt()}m"
            }
            collector.emit(distanceString)
        }
    }
}
