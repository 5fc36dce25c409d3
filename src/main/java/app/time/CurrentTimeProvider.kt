package app.time

import java.time.LocalDate
import java.time.LocalDateTime

class CurrentTimeProvider {
    private val syncer = app.time.TimeSyncer()

    /**
     * The date comes from the synced clock, in the system default zone.
     */
    fun currentDate(): LocalDate = currentDateTime().toLocalDate()

    fun currentDateTime() = syncer.currentTime()

    companion object {
        val epochTime: LocalDateTime =
            LocalDateTime.of(1970, 1, 1, 9, 0)
    }
}
