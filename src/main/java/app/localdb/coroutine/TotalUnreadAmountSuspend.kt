/*
 * Counts the unread messages for the logged-in driver through messageDao.countUnread.
 */
package app.localdb.coroutine

class TotalUnreadAmountSuspend(val manager: LocalDBManager) {
    suspend operator fun invoke(): Int {
        return manager.messageDao.countUnread(manager.loginInfo.driverId)
    }
}
