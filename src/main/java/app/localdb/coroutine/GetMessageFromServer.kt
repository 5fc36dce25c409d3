/*
 * Fetches messages for one chat target from the server. For each emitted message it stores the
 * message locally, rebuilds the target data list and then calls the optional callback.
 */
package app.localdb.coroutine

import app.api.request
import app.binding.CoroutineErrorHandlers
import chat.Message
import chat.ChatTargetType
import kotlinx.coroutines.withContext

internal class GetMessageFromServer(
    private val manager: LocalDBManager, private val chatId: Long,
    private val request: ChatTargetType,
    private val messageCount: Int,
    private val onResult: ((Message) -> Unit)?
) {

    suspend operator fun invoke() {
        request {
            manager.baseApi.getObjectByNid(
                0, "wda_Chat_GetMessage", nid = chatId, targetType = request.code, msg_type = messageCount
            )
        }.collect {
            InsertMessageSuspend(manager, it)()
            // withContext suspends until the rebuild finishes under the default error handler, so
            // onResult always sees the rebuilt list.
            withContext(CoroutineErrorHandlers.defaultHandler) {
                MakeNewTargetDataList(manager).invoke()
            }
            onResult?.invoke(it)
        }
    }
}
