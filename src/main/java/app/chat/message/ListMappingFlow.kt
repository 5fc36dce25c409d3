/*
 * Adapts a flow of pairs into a flow of their list parts, like map { it.first }; the second
 * component of each pair is discarded.
 */
package app.chat.message

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import order.HomeOrderItem

class ListMappingFlow(private val upstream: Flow<Pair<List<HomeOrderItem>, *>>) : Flow<List<HomeOrderItem>> {
    override suspend fun collect(collector: FlowCollector<List<HomeOrderItem>>) {
        // A new wrapper for each collect call keeps the adapter free of state between collections.
        val collector = ListMappingFlow.ListMappingCollector(collector)
        upstream.collect(collector)
    }

    class ListMappingCollector(
        private val downstream: FlowCollector<List<HomeOrderItem>>,
    ) : FlowCollector<Pair<List<HomeOrderItem>, *>> {
        override suspend fun emit(value: Pair<List<HomeOrderItem>, *>) {
            downstream.emit(value.first)
        }
    }

}
