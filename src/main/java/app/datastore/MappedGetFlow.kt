package app.datastore

import d1.d_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the value stored under [key] for every preferences snapshot of [flow].
 */
class MappedGetFlow(
    private val flow: Flow<d_2>,
    private val key: d_2.a_2<Any>,
) : Flow<Any?> {
    /**
     * Each call collects the source anew, so nothing is shared or cached between collectors.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(
            MappedGetCollector(
                collector = collector,
                key = key,
            )
        )
    }

    private class MappedGetCollector(
        private val collector: FlowCollector<Any?>,
        private val key: d_2.a_2<Any>,
    ): FlowCollector<d_2> {
        /**
         * One emission per snapshot, with no deduplication of equal values.
         */
        override suspend fun emit(value: d_2) {
            collector.emit(value.b(key))
        }
    }
}
