package ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Passes a value on only if the last one passed is at least [periodMillis] old; the rest are dropped. */
fun <T> Flow<T>.throttle(periodMillis: Long): Flow<T> = flow {
    var last = 0L
    collect {
        val now = System.nanoTime() / 1_000_000
        if (last == 0L || now - last >= periodMillis) {
            last = now
            emit(it)
        }
    }
}
