/*
 * Loads the payment results stored for one roomId from driverDao.
 */
package app.localdb.coroutine

class UnsentPaymentResultSuspend(val manager: LocalDBManager, val roomId: Long) {
    suspend operator fun invoke() = manager.driverDao.loadPaymentResults(roomId)
}
