/*
 * Wraps one BoilerplateData insert as a suspend job: invoking it hands the stored data to
 * messageDao.insertBoilerplate and returns that call's result.
 */
package app.localdb.coroutine

import kotlinx.coroutines.CoroutineScope
import melneren.driver.mobileapp.setting.chat.boilerplate.model.BoilerplateData

class InsertBoilerplateJob(
    private val manager: LocalDBManager,
    private val data: BoilerplateData
){
    suspend operator fun invoke(scope: CoroutineScope) =
        manager.messageDao.insertBoilerplate(data)
    }
