package app.localdb.coroutine

import chat.ChatMessage

class InsertMessageSuspend(val manager: LocalDBManager, val message: ChatMessage) {

    /**
     * Stores one ChatMessage through messageDao.saveMessage and returns its result.
     */
    suspend operator fun invoke() = manager.messageDao.saveMessage(message)
}
