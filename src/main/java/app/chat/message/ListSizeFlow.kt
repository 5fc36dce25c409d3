/*
 * Turns each upstream pair into the size of its first list, so every pair emitted upstream yields
 * exactly one Int downstream.
 */
package app.chat.message

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ListSizeFlow(private val upstream: Flow<Pair<List<*>, *>>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(ListSizeFlowCollector(collector))
    }

    private class ListSizeFlowCollector(
        private val downstream: FlowCollector<Int>
    ) : FlowCollector<Pair<List<*>, *>> {
        override suspend fun emit(value: Pair<List<*>, *>) {
            // The pair's second element is never read.
            downstream.emit(value.first.size)
        }
    }
}
