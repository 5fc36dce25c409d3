/*
 * Replaces the stored server boilerplate texts with each list that is emitted.
 */
package app.localdb.coroutine

import kotlinx.coroutines.flow.FlowCollector
import melneren.driver.mobileapp.setting.chat.boilerplate.model.BoilerplateData

class BoilerplateDataCollector(val manager: LocalDBManager) : FlowCollector<List<BoilerplateData>> {

    override suspend fun emit(value: List<BoilerplateData>) {
        manager.messageDao.deleteServerBoilerplates()
        // Builds new entries from each message alone, so an empty list only clears the server
        // rows.
        manager.messageDao.insertBoilerplates(value.map { data -> BoilerplateData(data.message) })
    }
}
