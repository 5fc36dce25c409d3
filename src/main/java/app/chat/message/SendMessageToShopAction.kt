/*
 * Sends the view model's pending chat text to a target and, on success, stores the sent message
 * and the updated target in the local database. Request errors become a toast, and each response
 * supplies the server id and registration time used for the stored message. lastMessage is read
 * with !! before and after the request, so it must stay set until the response arrives, and only
 * success clears it.
 */
package app.chat.message

import app.api.request
import app.binding.CoroutineErrorHandlers
import app.binding.Toast
import app.binding.ToastType
import app.localdb.coroutine.InsertTargetJob
import app.localdb.coroutine.InsertMessageSuspend
import melneren.driver.mobileapp.main.viewModel.context
import app.repository.sendMessage
import chat.Message
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.withContext
import melneren.driver.mobileapp.main.viewModel.MainViewModel
import melneren.driver.mobileapp.setting.chat.model.TargetData

class SendMessageToShopAction(private val viewModel: MainViewModel, private val target: TargetData) : suspend () -> Unit  {
    override suspend fun invoke() {
        request { viewModel.repository.sendMessage(target.id, target.type, viewModel.lastMessage!!) }
            .catch {
                viewModel.emitViewEvent(
                    Toast(it.message ?: viewModel.context.getString(R.string.unknown_error_message)))
            }
            .collect { response ->
                val message = Message.create(
                    driverId = viewModel.repository.loginInfo.driverId,
                    driverName = viewModel.repository.loginInfo.driverName,
                    targetData = target,
                    msgContent = viewModel.lastMessage!!,
                    nid = response.ret_val,
                    regDateTime = response.ret_msg,
                )
                // Copying the server's registration time onto the target before the insert below
                // makes the stored target carry this message's time.
                target.lastAccessDateTime = response.ret_msg

                InsertMessageSuspend(viewModel.localDBManager(), message)()
                val localDb = viewModel.localDBManager()
                withContext(CoroutineErrorHandlers.defaultHandler) {
                    InsertTargetJob(localDb, target)()
                }
                viewModel.lastMessage = null
                viewModel.emitViewEvent(Toast("메시지 전송 성공", customToastType = ToastType.TYPE_SUCCESS))

            }
    }

}
