/*
 * Calls the driver DAO's order-status update with a window from one hour ago to now.
 */
package app.localdb.coroutine

class DeleteUnsentPaymentResult(
    private val owner: LocalDBManager,
    private val currentTimeStamp: Long,
    private val currentTimeStampMinusOneHour: Int

){
    suspend operator fun invoke() {
        // The earlier bound goes first here, the reverse of the constructor's parameter order.
        owner.driverDao.updateOrderStatus(
            currentTimeStampMinusOneHour,
            currentTimeStamp
        )
    }
}
