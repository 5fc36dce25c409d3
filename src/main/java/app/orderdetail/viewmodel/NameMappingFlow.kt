/*
 * Wraps an OrderExtraInfo flow so that collecting it yields display strings built by
 * NameMappingCollector, one per upstream item.
 */
package app.orderdetail.viewmodel

import driver.order.info.OrderExtraInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NameMappingFlow(
    private val upstream: Flow<OrderExtraInfo>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(NameMappingCollector(collector))
    }
}
