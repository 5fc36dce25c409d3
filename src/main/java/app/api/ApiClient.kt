package app.api

import app.localdb.coroutine.InsertMessageSuspend
import app.localdb.coroutine.LocalDBManager
import chat.Message
import driver.login.LoginInfo
import melneren.driver.mobileapp.setting.chat.model.TargetData

/**
 * The chat screen's requests: sends a message to a target (wda_SendMessage) and records what was
 * sent in the local store, under the id and time the server answered.
 */
class ApiClient(
    private val loginInfo: LoginInfo,
    private val localDBManager: LocalDBManager,
) {
    /** Emits the server's answer (ret_val = message id, ret_msg = its time); a failure is thrown. */
    fun sendMessage(targetId: Long, targetType: Int, message: String) =
        request { localDBManager.baseApi.sendMessage(0, "wda_SendMessage", targetId, targetType, 0, message) }

    /** Stores a sent message in tbMessage as the driver's own. */
    suspend fun insertMessage(target: TargetData, content: String, messageId: Long, serverTimeStamp: String) {
        val message = Message.create(loginInfo.driverId, loginInfo.driverName, target, content, messageId, serverTimeStamp)
        InsertMessageSuspend(localDBManager, message)()
    }

    /** The target was last talked to at [dateTime], so nothing up to then counts as unread. */
    suspend fun updateLastAccessDateTime(target: TargetData, dateTime: String) {
        target.lastAccessDateTime = dateTime
        localDBManager.updateLastAccessDateTime(target.id, target.type, dateTime)
    }
}
