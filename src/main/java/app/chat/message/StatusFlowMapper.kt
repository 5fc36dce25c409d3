/*
 * Maps each integer code from the source flow to a SortOrder via fromCode, emitting results in
 * source order.
 */
package app.chat.message

import app.search.SortOrder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StatusFlowMapper(private val source: Flow<Int>) : Flow<SortOrder> {
    override suspend fun collect(collector: FlowCollector<SortOrder>) {
        source.collect { collector.emit(SortOrder.fromCode(it)) }
    }
}
