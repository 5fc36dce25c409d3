/*
 * Wraps one TargetData insert as a suspend job whose invocation returns whatever
 * messageDao.insertTarget returns for the stored target.
 */
package app.localdb.coroutine

import kotlinx.coroutines.CoroutineScope
import melneren.driver.mobileapp.setting.chat.model.TargetData

class InsertTargetJob(
    private val manager: LocalDBManager,
    private val target: TargetData
) {
    suspend operator fun invoke(scope: CoroutineScope) =
        manager.messageDao.insertTarget(target)
}
