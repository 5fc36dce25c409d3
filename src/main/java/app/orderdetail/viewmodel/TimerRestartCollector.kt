/*
 * Collector that, for each emitted order id, cancels any still-active payment-info job held in the
 * shared jobRef. It then launches a new fetch whose result is written to paymentInfo.
 */
package app.orderdetail.viewmodel

import app.binding.CoroutineErrorHandlers
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class TimerRestartCollector(
    private val jobRef: Ref.ObjectRef<Job?>,
    private val scope: CoroutineScope,
    private val viewModel: OrderDetailViewModel
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // The value must be a Number, and any other type throws ClassCastException.
        val orderId = (value as Number).toLong()
        jobRef.element?.takeIf { it.isActive }?.cancel()
        jobRef.element = scope.launch(CoroutineErrorHandlers.ioHandler, block = { viewModel.paymentInfo.value = viewModel.repository.getPaymentInfo(orderId) })
    }
}
