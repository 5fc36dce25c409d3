/*
 * Rethrows the given throwable unchanged, passing the error on to the flow's collector.
 */
package melneren.driver.mobileapp.base.order

import kotlinx.coroutines.flow.FlowCollector

internal class ChangeOrderFlagErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<Order>, throwable: Throwable) {
        throw throwable
    }
}
