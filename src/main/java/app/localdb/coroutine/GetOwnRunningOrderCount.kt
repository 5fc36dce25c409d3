/*
 * Counts the logged-in driver's running orders and passes includeCancelled straight to the DAO
 * query.
 */
package app.localdb.coroutine

internal class GetOwnRunningOrderCount(
    private val manager: LocalDBManager,
    private val includeCancelled: Boolean

) {

    suspend operator fun invoke(): Int =
        manager.orderDao.getRunningOrderCount(manager.loginInfo.driverId, includeCancelled)
}
