/*
 * Saves each fetched message batch and then rebuilds the target list, with both steps under
 * CoroutineErrorHandlers.defaultHandler.
 */
package app.localdb.coroutine

import app.binding.CoroutineErrorHandlers
import chat.Message
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class MessageListCollector(val manager: LocalDBManager) : FlowCollector<ArrayList<Message>> {

    override suspend fun emit(value: ArrayList<Message>) {
        if (value.isNotEmpty()) withContext(CoroutineErrorHandlers.defaultHandler) { manager.messageDao.insertAll(value) }
        // This runs even for an empty batch, so the rebuild follows every fetch.
        withContext(CoroutineErrorHandlers.defaultHandler) { MakeNewTargetDataList(manager)() }
    }
}
