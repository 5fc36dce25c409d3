/*
 * Marks the order with the given id as abandoned through orderDao.
 */
package app.localdb.coroutine

internal class SetAbandonedOrder(
    private val manager: LocalDBManager,
    private val orderId: Long
) {

    suspend operator fun invoke() {
        manager.orderDao.setAbandoned(orderId)
    }
}
