/*
 * Stores a fixed list of Message rows with a single messageDao.insertAll call each time the job is
 * invoked, returning Unit.
 */
package app.localdb.coroutine

import chat.Message
import kotlinx.coroutines.CoroutineScope

class InsertOrdersJob(
    private val manager: LocalDBManager,
    private val orders: List<Message>,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        manager.messageDao.insertAll(orders)
    }
}
