/*
 * Collector that keeps the view model's paymentInfo in step with each order. For orders in PICKUP
 * or DONE it fetches the remaining amount, and for any other state it sets the value to null.
 */
package app.orderdetail.viewmodel

import app.api.request
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import orderdetail.repository.RemainAmountCoroutine
import melneren.driver.mobileapp.base.order.Order
import melneren.driver.mobileapp.base.order.Order.OrderState

internal class PaymentInfoCollector(
    private val viewModel: OrderDetailViewModel
) : FlowCollector<Order> {
    override suspend fun emit(value: Order) {
        emitOrder(value)
    }

    suspend fun emitOrder(order: Order) {
        val stateFlow = viewModel.paymentInfo
        if (OrderState.PICKUP.matchesCode(order.orderState) ||
            OrderState.DONE.matchesCode(order.orderState)
        ) {
            // Only the first result is used. If the request flow ends empty, first() throws and
            // paymentInfo keeps its previous value.
            stateFlow.value = request { RemainAmountCoroutine(viewModel.repository, order.orderId)() }
                .first()
        } else {
            stateFlow.value = null
        }
    }
}
