/*
 * Each collect call subscribes to the upstream through a new collector that wraps the caller's, so
 * values are checked one by one as the upstream emits them.
 */
package app.chat.listeners

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the upstream values that are greater than zero.
internal class PositiveLongFlow(
    private val upstream: Flow<Long>,
) : Flow<Long> {

    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect(FilteringCollector(collector))
    }

    private class FilteringCollector<T>(
        private val downstream: FlowCollector<T>,
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            // The value is read as a Number and compared as a Long, so 0 and -3 are dropped while
            // 1 passes.
            if ((value as Number).toLong() > 0L) {
                downstream.emit(value)
            }
        }
    }
}
