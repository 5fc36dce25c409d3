/*
 * Wraps an upstream flow so that collecting it delivers only ButtonInfoContainer values, by
 * routing every emission through FilterIsInstanceCollector.
 */
package app.orderdetail.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterIsInstanceFlow(
    private val upstream: Flow<Any>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(FilterIsInstanceCollector(collector))
    }
}
