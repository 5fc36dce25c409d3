package app.localdb.coroutine

import app.binding.CoroutineErrorHandlers
import chat.ChatMessage
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class MessageListCollector(val manager: LocalDBManager) : FlowCollector<ArrayList<ChatMessage>> {

    override suspend fun emit(value: ArrayList<ChatMessage>) {
        // An empty list skips the insert, but target data is still rebuilt after every emission.
        if (value.isNotEmpty()) withContext(CoroutineErrorHandlers.defaultHandler) { InsertChatMessagesSuspend(manager, value)() }
        withContext(CoroutineErrorHandlers.defaultHandler) { MakeNewTargetDataList(manager)() }
    }
}
