/*
 * Collects running orders for one order id through a result flow with shared error handlers; each
 * list first passes OrderSelector, which updates the shown order and may cancel the countdown,
 * then OrderListSink stores it.
 */
package app.orderdetail.viewmodel

import app.binding.CoroutineErrorHandlers
import app.util.resultFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onEach
import melneren.driver.mobileapp.base.order.Order

class OrderDetailCollector(private val orderDetailViewModel: OrderDetailViewModel, private val orderId: Long) {
    suspend fun collect() = orderDetailViewModel.repository.getRunningOrders(orderId)
        .resultFlow(CoroutineErrorHandlers)
        .onEach(OrderSelector(orderDetailViewModel)::invoke).collect(OrderListSink(orderDetailViewModel))
    
    class OrderSelector(private val viewModel: OrderDetailViewModel) {

        // Keeps the currently shown order if it is still in the list, otherwise falls back to the last one.
        suspend fun invoke(orders: List<Order>) {
            (if (orders.isNotEmpty()) {
                viewModel.orderLiveData.value
                    ?.let { row -> orders.firstOrNull { it.orderId == row.orderId } ?: orders.last() }
                    ?: orders.last()
            } else {
                null
            }).also { viewModel.orderLiveData.value = it }

            // Cancels the countdown only when an order is shown and its state is not
            // ASSIGN_REQUESTED; with no order the check yields null rather than false, so the
            // countdown keeps running.
            if (viewModel.orderLiveData.value?.let { Order.OrderState.ASSIGN_REQUESTED.matchesCode(it.orderState) } == false
                && viewModel.countdownJob.isActive) {
                viewModel.countdownJob.cancel()
            }
        }
    }
    
    class OrderListSink(private val viewModel: OrderDetailViewModel) : FlowCollector<List<Order>> {
        override suspend fun emit(value: List<Order>) {
            // Runs after the selector for the same list, so the shown order is already updated.
            viewModel.paymentSummaryLiveData.value = value
        }
    }
}
