/*
 * Returns messageDao's latest message date-time string, which may be null.
 */
package app.localdb.coroutine

internal class GetLastMessageBoxUpdateTime(private val manager: LocalDBManager) {

    suspend operator fun invoke(): String? = manager.messageDao.getLastMessageDateTime()
}
