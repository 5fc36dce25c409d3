/*
 * For each response value, writes targetState's mask as the order's flag in the local data source,
 * then emits the same order downstream; the response content is never read.
 */
package melneren.driver.mobileapp.base.order

import kotlinx.coroutines.flow.FlowCollector
import melneren.driver.mobileapp.api.MelnerenAPICommonResponse

internal class ChangeOrderFlagCollector(
    val repository: OrderRepository,
    val order: Order,
    val targetState: Order.OrderFlag,
    val collector: FlowCollector<Order>
) : FlowCollector<MelnerenAPICommonResponse> {
    override suspend fun emit(value: MelnerenAPICommonResponse) {
        @Suppress("SpellCheckingInspection")
        repository.getOrderDataSource().updateOrderFlag(order.orderId, targetState.mask)
        collector.emit(order)
    }
}
