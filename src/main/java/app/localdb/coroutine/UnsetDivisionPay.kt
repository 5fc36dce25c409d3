/*
 * Calls orderDao.unsetDivisionPay with a notice id, not an order id.
 */
package app.localdb.coroutine

internal class UnsetDivisionPay(
    private val manager: LocalDBManager,
    private val noticeId: Long
) {

    suspend operator fun invoke() {
        manager.orderDao.unsetDivisionPay(noticeId)
    }
}
