/*
 * Forwards to the downstream collector only values that are ButtonInfoContainer instances and
 * silently drops everything else, including null.
 */
package app.orderdetail.viewmodel

import driver.order.info.ButtonInfoContainer
import kotlinx.coroutines.flow.FlowCollector

class FilterIsInstanceCollector(
    private val downstream: FlowCollector<Any>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is ButtonInfoContainer) {
            downstream.emit(value)
        }
    }
}
