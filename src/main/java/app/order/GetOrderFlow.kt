/*
 * Emits the order with the given id from the repository's data source, or throws
 * IllegalArgumentException when no order is found.
 */
package app.order

import kotlinx.coroutines.flow.FlowCollector
import melneren.driver.mobileapp.base.order.Order
import melneren.driver.mobileapp.base.order.OrderRepository

suspend fun FlowCollector<Order>.getOrderFlow(repository: OrderRepository, orderId: Long) {
    emit(
        repository.getOrderDataSource().findOrder(orderId)
            ?: throw IllegalArgumentException("오더를 찾을 수 없습니다.")
    )
}
