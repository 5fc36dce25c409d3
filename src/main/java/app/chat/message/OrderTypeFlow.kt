package app.chat.message

import app.search.DistanceLimit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class OrderTypeFlow(private val upstream: Flow<Int>) : Flow<DistanceLimit> {
    override suspend fun collect(collector: FlowCollector<DistanceLimit>) {
        upstream.collect {
            // A value matching no DistanceLimit's meters falls back to ALL; on duplicate meters
            // the first match wins.
            collector.emit(DistanceLimit.values().firstOrNull { limit ->
                limit.meters == it
            } ?: DistanceLimit.ALL)
        }
    }
}
