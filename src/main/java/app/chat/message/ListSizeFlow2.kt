package app.chat.message

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class ListSizeFlow2(private val upstream: Flow<List<*>>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect {
            // Emits one size per upstream list, including 0 for an empty list.
            collector.emit(it.size)
        }
    }
}
