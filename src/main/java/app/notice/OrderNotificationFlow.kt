/*
 * Maps each order from the upstream flow into a ForceAssignOrder notice and keeps null as null.
 * Collecting wires the upstream to a NotificationCollector, which builds the notice text at emit
 * time, so the customer address reflects the repository's state when each order arrives.
 */
package app.notice

import app.order.ForceAssignOrder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import melneren.driver.mobileapp.base.order.Order

class OrderNotificationFlow(
    private val upstream: Flow<Order?>,
    private val repository: LocalOrderRepository
) : Flow<ForceAssignOrder?> {

    override suspend fun collect(collector: FlowCollector<ForceAssignOrder?>) {
        upstream.collect(NotificationCollector(collector, repository))
    }

    class NotificationCollector(
        private val downstream: FlowCollector<ForceAssignOrder?>,
        private val repository: LocalOrderRepository
    ) : FlowCollector<Order?> {
        override suspend fun emit(value: Order?) {
            // run makes the order the receiver; a null order skips the block and emits null.
            downstream.emit(value?.run {
                ForceAssignOrder(
                    orderId,
                    orderState,
                    driverOrderFlag,
                    "배차요청알림",
                    "• 배달료 : ${formattedShopCost}\n" +
                            "• 출발 : $shopLocateName\n" +
                            "• 도착 : ${getFormattedCustomerAddress(repository.getCurrentState())}",
                    "수락",
                    "거절"
                )
            })
        }
    }

}
