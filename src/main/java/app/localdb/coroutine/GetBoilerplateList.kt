package app.localdb.coroutine

import androidx.paging.DataSource
import melneren.driver.mobileapp.setting.chat.boilerplate.model.BoilerplateData

class GetBoilerplateList(private val owner: LocalDBManager){
    suspend operator fun invoke(): DataSource.Factory<Int, BoilerplateData> {
        // Returns a paging factory; rows load only once a pager consumes it.
        return owner.messageDao.getBoilerplateList()
    }
}
