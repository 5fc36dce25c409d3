/*
 * Caps each emitted order list at a count read from the login info, rereading it per emission and
 * passing the list through unchanged when the count is not positive.
 */
package app.lanvonex

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import order.HomeOrderItem

internal class LimitedOrdersFlow(
    private val upstream: Flow<List<HomeOrderItem>>,
    private val repository: LanvoNexRepository,
) : Flow<List<HomeOrderItem>> {
    override suspend fun collect(collector: FlowCollector<List<HomeOrderItem>>) {
        upstream.collect { orders ->
            val nullableOL = repository.loginInfo.vehicleTypeFlags
                .value.takeIf { it > 0 }
            // With a value of 5 and 12 orders, only the first 5 pass.
            val ordersLimited = nullableOL?.let { orderLimit ->
                // 주문 리스트 길이 제한 기능 활성화
                orders.take(orderLimit)
            } ?: orders
            collector.emit(ordersLimited)
        }
    }
}
