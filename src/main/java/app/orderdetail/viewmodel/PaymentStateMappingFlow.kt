/*
 * Wraps an upstream flow so each collected value is mapped by PaymentStateMappingCollector into a
 * nullable TimerViewInfoContainer; the view model is passed through so that mapping can start its
 * countdown job.
 */
package app.orderdetail.viewmodel

import driver.order.info.TimerViewInfoContainer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PaymentStateMappingFlow(
    private val upstream: Flow<Any?>,
    private val viewModel: OrderDetailViewModel
) : Flow<TimerViewInfoContainer?> {
    override suspend fun collect(collector: FlowCollector<TimerViewInfoContainer?>) {
        upstream.collect(PaymentStateMappingCollector(collector, viewModel))
    }
}
