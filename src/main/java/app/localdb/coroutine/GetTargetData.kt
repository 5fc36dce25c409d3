package app.localdb.coroutine

import melneren.driver.mobileapp.setting.chat.model.TargetData

/**
 * The placeholder uses -1 for both ids and the type.
 */
internal class GetTargetData(
    private val manager: LocalDBManager,
    private val targetId: Long,
    private val targetType: Int,
) {

    // Falls back to an empty placeholder when no target is stored
    suspend operator fun invoke(): TargetData =
        manager.messageDao.getTarget(targetType, targetId)
            ?: TargetData(-1L, -1L, -1, "", "")
}
