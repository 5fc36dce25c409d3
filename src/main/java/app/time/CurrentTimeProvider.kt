/*
 * Gives the synced clock as a date, a date-time or epoch milliseconds. Each instance builds its
 * own TimeSyncer, so it sees only results cached by that syncer.
 */
package app.time

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

class CurrentTimeProvider {
    val syncer = app.time.TimeSyncer()

    fun currentDate(): LocalDate = currentDateTime().toLocalDate()

    fun currentDateTime() = syncer.currentTime()

    /** The synced clock as milliseconds since 1970. */
    fun currentTimeMillis(): Long = currentDateTime().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    companion object {
        val epochTime: LocalDateTime =
            LocalDateTime.of(1970, 1, 1, 9, 0)
    }
}
