/*
 * Forwards each value collected from a flow to the view model as a view event.
 */
package app.payment.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class PaymentCollector<T : Any>(
    private val viewModel: PaymentViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        viewModel.emitViewEvent(value)
    }
}
