/*
 * Looks up one order by id in the local database and exposes the result as a flow.
 */
package order.photo

import kotlinx.coroutines.flow.flow

class GetOrderAction(
    private val repository: PhotoRepository,
    private val orderId: Long,
) {
    /**
     * The flow is cold, so the lookup runs on each collection. A missing order throws
     * IllegalArgumentException instead of completing empty.
     */
    operator fun invoke() = flow {
        repository.localDBManager.findOrder(orderId)
            ?.let { order -> emit(order) }
            ?: throw IllegalArgumentException("오더를 찾을 수 없습니다.")
    }
}
