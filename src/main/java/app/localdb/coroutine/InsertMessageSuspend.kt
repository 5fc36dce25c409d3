package app.localdb.coroutine

import chat.Message

class InsertMessageSuspend(val manager: LocalDBManager, val message: Message) {

    /**
     * Stores one Message through messageDao.saveMessage and returns its result.
     */
    suspend operator fun invoke() = manager.messageDao.saveMessage(message)
}
