/*
 * Maps each time from the source to a minute label counted from a fixed 1970-01-01 09:00 origin,
 * or to an empty string when baseHour is negative.
 */
package app.chat.message

import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

internal class ElapsedTimeTextFlow(private val source: Flow<LocalDateTime>, private val baseHour: Int,
    private val extraMinutes: Long) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect {
            val result = if (baseHour < 0) {
                ""
            } else {
                val baseSecond = LocalDateTime.of(1970, 1, 1, 9, 0)
                val second = ChronoUnit.MINUTES.between(baseSecond, it)
                // baseHour 2 and extraMinutes 30 give (120 + 30) / 60 = 2 in Long arithmetic,
                // minus the minutes since the origin; anything below -99 is clamped to -99.
                var elapsedMinute = (((baseHour * 60) + extraMinutes) / 60) - second
                if (elapsedMinute <= -99L) {
                    elapsedMinute = -99L;
                }
                String.format("%d분", elapsedMinute)
            }
            collector.emit(result)
        }
    }
}
