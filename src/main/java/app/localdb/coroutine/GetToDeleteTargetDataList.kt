package app.localdb.coroutine

/**
 * Pairs come straight from messageDao.getTargetsWithoutMessages without filtering or mapping.
 */
internal class GetToDeleteTargetDataList(private val manager: LocalDBManager) {

    suspend operator fun invoke(): List<Pair<Int, Long>> = manager.messageDao.getTargetsWithoutMessages()
}
