/*
 * Returns the full boilerplate list from the message DAO, suspending until the query completes.
 */
package app.localdb.coroutine

import melneren.driver.mobileapp.setting.chat.boilerplate.model.BoilerplateData

class GetBoilerplateList(private val owner: LocalDBManager){
    suspend operator fun invoke(): List<BoilerplateData> {
        return owner.messageDao.getBoilerplateList()
    }
}
