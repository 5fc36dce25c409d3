package melneren.driver.mobileapp.base.order

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest

/**
 * 전달된 오더마다 로컬 DB 의 해당 오더를 관찰하고,
 * ASSIGN REQUESTED 상태인 오더만 내보낸다.
 *
 * 오류는 그대로 다시 던진다.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal fun OrderRepository.waitPreAssignFlow(orders: Flow<Order>): Flow<Order> =
    orders.flatMapLatest { order ->
        getOrderDataSource().orderDao.observeOrder(order.orderId)
            .filterNotNull()
            .filter { Order.OrderState.ASSIGN_REQUESTED.matchesCode(it.orderState) }
            .catch { error -> throw error }
            .distinctUntilChanged()
    }

/** waitPreAssignFlow for a caller that holds only the order flow; the local DB comes from Koin. */
internal fun Flow<Order>.waitPreAssign(): Flow<Order> = object : OrderRepository() {}.waitPreAssignFlow(this)
