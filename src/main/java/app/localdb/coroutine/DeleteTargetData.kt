/*
 * Deletes the given list of target-data rows through the message DAO in one call.
 */
package app.localdb.coroutine

import melneren.driver.mobileapp.setting.chat.model.TargetData

class DeleteTargetData(
    private val owner: LocalDBManager,
    private val list: List<TargetData>
){
    suspend operator fun invoke(){
        owner.messageDao.deleteTargetData(list)
    }
}
