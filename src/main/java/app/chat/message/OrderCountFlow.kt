/*
 * Wraps an upstream flow of lists and passes on only each list's size, one Int for each list, in
 * upstream order, without changing the list.
 */
package app.chat.message

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class OrderCountFlow(private val upstream: Flow<List<*>>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(OrderCountFlowCollector(collector))
    }

    private class OrderCountFlowCollector(
        private val downstream: FlowCollector<Int>
    ) : FlowCollector<List<*>> {
        override suspend fun emit(value: List<*>) {
            downstream.emit(value.size)
        }
    }
}
