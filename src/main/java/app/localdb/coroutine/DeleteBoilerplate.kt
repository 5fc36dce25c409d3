/*
 * Removes one boilerplate entry through the message DAO when invoked from a coroutine.
 */
package app.localdb.coroutine

import melneren.driver.mobileapp.setting.chat.boilerplate.model.BoilerplateData

class DeleteBoilerplate(
    private val owner: LocalDBManager,
    private val data: BoilerplateData
){
    suspend operator fun invoke(){
        owner.messageDao.deleteBoilerplate(data)
    }
}
