package app.localdb.coroutine

class UpdateLastAccessDateTimeSuspend(val manager: LocalDBManager, val timestamp: Long, val type: Int, val chatId: String) {
    suspend operator fun invoke() {
        // Passes chatId, type and timestamp to messageDao.insertNewMessage; returns nothing.
        manager.messageDao.insertNewMessage(chatId, type, timestamp)
    }
}
