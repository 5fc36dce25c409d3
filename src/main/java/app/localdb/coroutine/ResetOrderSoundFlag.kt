/*
 * Clears the sound flag on the given orders, with either a plain reset or a reset that skips
 * excludedIds.
 */
package app.localdb.coroutine

internal class ResetOrderSoundFlag(
    private val orderIds: List<Long>,
    private val excludedIds: List<Long>,
    private val manager: LocalDBManager
) {

    suspend operator fun invoke() {
        // With an empty orderIds list, no DAO query runs.
        if (orderIds.isEmpty()) return
        if (excludedIds.isEmpty()) {
            manager.orderDao.resetSoundFlag(orderIds)
        } else {
            // This variant also passes the shift id and the new-order TTS setting, sent as 1 or 0.
            manager.orderDao.resetSoundFlagExcept(
                orderIds,
                excludedIds,
                manager.loginInfo.shiftId,
                if (manager.dataStoreManager.isUseTtsNewOrder())
                    1 else 0
            )
        }
    }
}
