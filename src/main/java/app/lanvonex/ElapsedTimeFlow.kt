/*
 * For every tick of the upstream time flow, emits the minutes left until an order's limit as a
 * label such as "12분". Once that value goes negative, it also marks the order abandoned in the
 * local database.
 */
package app.lanvonex

import app.localdb.coroutine.SetAbandonedOrder
import app.binding.CoroutineErrorHandlers
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import order.HomeOrderItem

internal class ElapsedTimeFlow(
    private val upstream: Flow<LocalDateTime>,
    private val order: HomeOrderItem,
    private val repository: LanvoNexRepository
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect { time ->
            val elapsedTime = if (order.shopRequestTime < 0) {
                ""
            } else {
                // Counts the whole minutes from a fixed reference moment to the tick, so the
                // result can be compared with the limit below.
                val nowMinutes = ChronoUnit.MINUTES.between(
                    LocalDateTime.of(1970, 1, 1, 9, 0,), time
                )
                // For example, shopRequestTime 10 and receiptTimeTicks 30 give (600 + 30) / 60 =
                // 10 with whole-number division.
                val limitMinutes = (order.shopRequestTime * 60 + order.receiptTimeTicks) / 60
                val elapsedTime = limitMinutes - nowMinutes
                // The value is clamped at -99, so a remaining time of -150 shows as "-99분".
                val elapsedTimeWithoutStyle = if (elapsedTime > -99) {
                    elapsedTime
                } else {
                    -99L
                }
                // The database write happens only for orders not yet flagged; a negative
                // shopRequestTime yields an empty label and never reaches this.
                if (order.isAbandonedOrder == 0 && elapsedTimeWithoutStyle < 0) {
                    // local db의 주문 상태 변경
                    withContext(CoroutineErrorHandlers.defaultHandler) {
                        SetAbandonedOrder(
                            repository.localDBManager,
                            order.orderId
                        )
                    }
                }
                "${elapsedTimeWithoutStyle}분"
            }
            collector.emit(elapsedTime)
        }
    }
}
