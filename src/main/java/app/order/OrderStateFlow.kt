/*
 * Wraps an upstream flow of orders and checks each order against the requested target state before
 * passing it downstream. Collecting OrderStateFlow collects upstream through an
 * OrderStateCollector. That collector checks the order's current state code and flags for the
 * transition and forwards the order only if every check passes. Any failed check throws, which
 * ends the collection. Moves into request or assignment from receipt also run checkAssignable,
 * which reads the data source and photoService for pending orders, a concurrent-order limit and a
 * waiting time.
 */
package app.order

import app.binding.CoroutineErrorHandlers
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.localdb.coroutine.GetOwnRunningOrderCount
import driver.login.LoginInfo
import melneren.driver.mobileapp.base.order.Order
import melneren.driver.mobileapp.base.order.OrderRepository
import melneren.driver.mobileapp.base.order.OrderRepository.AssignBlockedException
import melneren.driver.mobileapp.base.order.OrderRepository.IllegalOrderStateException
import melneren.driver.mobileapp.base.order.OrderRepository.NoPermissionGrantedException
import app.time.CurrentTimeProvider
import kotlin.math.ceil
import kotlinx.coroutines.withContext

class OrderStateFlow(
    private val upstream: Flow<Order>,
    private val requestType: Order.OrderState,
    private val repository: OrderRepository
) : Flow<Order> {
    override suspend fun collect(collector: FlowCollector<Order>) {
        // Each collection builds a fresh OrderStateCollector around the downstream collector, so
        // nothing is shared between collections.
        upstream.collect(
            OrderStateCollector(
                collector,
                requestType,
                repository
            )
        )
    }

    class OrderStateCollector(
        private val collector: FlowCollector<Order>,
        private val requestType: Order.OrderState,
        private val repository: OrderRepository
    ) : FlowCollector<Order> {
        /**
         * Checks run before collector.emit, so a rejected order never reaches downstream, and the
         * exception propagates out of upstream.collect.
         */
        override suspend fun emit(value: Order) {
            when (requestType) {
                Order.OrderState.RECEIPT -> {
                    // The lambda throws its own exception, so callers see
                    // IllegalOrderStateException rather than require's IllegalArgumentException.
                    require(
                        Order.OrderState.ASSIGN_REQUESTED.matchesCode(value.orderState) ||
                                Order.OrderState.ASSIGN.matchesCode(value.orderState)
                    ) {
                        throw IllegalOrderStateException("요청 또는 배차상태가 아닙니다.")
                    }

                    // Moving an already assigned order back to receipt also needs the
                    // ALLOW_DRIVER_ORDER_CANCEL flag. A requested order needs no flag.
                    if (Order.OrderState.ASSIGN.matchesCode(value.orderState)) {
                        require(
                            repository.photoService.hasFlag(LoginInfo.LoginFlag.ALLOW_DRIVER_ORDER_CANCEL)
                        ) { throw NoPermissionGrantedException("배차 취소 권한이 없습니다. 관리자에게 문의하세요.") }
                    }
                }
                Order.OrderState.ASSIGN_REQUESTED -> {
                    require(Order.OrderState.RECEIPT.matchesCode(value.orderState)) {
                        throw IllegalOrderStateException("접수상태가 아닙니다.")
                    }

                    checkAssignable(value)
                }
                Order.OrderState.ASSIGN -> {
                    // From receipt, assignment runs the same checks as a request. Orders in
                    // requested or pickup state pass without them, and any other state throws.
                    if (Order.OrderState.RECEIPT.matchesCode(value.orderState)) {
                        checkAssignable(value)
                    } else if (!Order.OrderState.ASSIGN_REQUESTED.matchesCode(value.orderState) &&
                        !Order.OrderState.PICKUP.matchesCode(value.orderState)
                    ) {
                        throw IllegalOrderStateException("접수, 요청, 또는 픽업상태가 아닙니다.")
                    }
                }
                Order.OrderState.PICKUP -> {
                    require(Order.OrderState.ASSIGN.matchesCode(value.orderState)) {
                        throw IllegalOrderStateException("배차상태가 아닙니다.")
                    }

                    // Assignment not yet confirmed
                    if (Order.OrderFlag.REQUESTED.hasFlag(value.orderStateFlag)) {
                        throw IllegalOrderStateException("배차 확정 대기중에는 픽업할 수 없습니다.")
                    }
                }
                // DONE is accepted from DONE itself, so repeating a completion passes.
                Order.OrderState.DONE -> {
                    require(
                        Order.OrderState.PICKUP.matchesCode(value.orderState) ||
                                Order.OrderState.DONE.matchesCode(value.orderState)
                    ) {
                        throw IllegalOrderStateException("픽업 또는 완료상태가 아닙니다.")
                    }
                }
                else -> throw IllegalArgumentException("잘못된 요청입니다.")
            }

            collector.emit(value)
        }

        // Throws when the driver may not take this order yet
        private suspend fun checkAssignable(order: Order) {
            val dataSource = repository.getOrderDataSource()

            val runningCount = dataSource.pendingCount()
            // Any positive pending count combined with hasPermission(2) blocks assignment before
            // the other checks run.
            if (runningCount > 0 && repository.photoService.hasPermission(2)) {
                throw AssignBlockedException("관리자로부터 배정받은 오더를 먼저 처리해주세요.")
            }

            // companyCode serves as the concurrent limit here. Null becomes 0, and any value below
            // 1 skips the limit check.
            val maxConcurrentOrderCount = repository.photoService.companyCode ?: 0
            if (maxConcurrentOrderCount >= 1) {
                val curConcurrentOrderCount = withContext(CoroutineErrorHandlers.defaultHandler) {
                    GetOwnRunningOrderCount(dataSource, false)()
                }
                // With a limit of 2, two running orders block assignment, while one running order
                // allows it.
                if (maxConcurrentOrderCount <= curConcurrentOrderCount) {
                    throw AssignBlockedException("동시에 수행할 수 있는 오더는 최대 ${maxConcurrentOrderCount}건 입니다.")
                }
            }

            val sortOrder = repository.photoService.sortOrder
            // A positive sortOrder acts as a wait in seconds, measured from the order's time plus
            // its offset.
            if (sortOrder > 0) {
                val nowTicksMillis =
                    ChronoUnit.MILLIS.between(CurrentTimeProvider.epochTime, repository.timeProvider.currentDateTime())
                val orderTicksMillis = order.date_2_ticks_sec * 1000L
                val orderTimeOffsetMillis = dataSource.getTimeOffset(order)
                // Take sortOrder 30, order ticks plus offset of 100000 ms and now at 110000 ms.
                // Elapsed time is 10000 ms, so 20000 ms remain and assignment is blocked. Once
                // 30000 ms have elapsed, the remainder is at most 0 and the check passes.
                val remainingTimeMillis = sortOrder * 1000L - (nowTicksMillis - (orderTimeOffsetMillis + orderTicksMillis))
                if (remainingTimeMillis > 0) {
                    // Rounding up makes any partial second count as a whole one, so 1500 ms is
                    // reported as 2 seconds.
                    val remainingTimeSec = ceil(remainingTimeMillis / 1000.0).toInt()
                    throw AssignBlockedException("배차 가능 시간이 아닙니다. (${remainingTimeSec}초)")
                }
            }
        }
    }
}
