/*
 * Writes dateTime as the last access time for the given targetId and type through messageDao.
 */
package app.localdb.coroutine

class UpdateLastAccessDateTimeSuspend(val manager: LocalDBManager, val targetId: Long, val type: Int, val dateTime: String) {
    suspend operator fun invoke() {
        manager.messageDao.updateLastAccessDateTime(targetId, type, dateTime)
    }
}
