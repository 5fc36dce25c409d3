/*
 * Inserts one CallSettingItem through companyDao.insertCompany and returns that call's result.
 */
package app.localdb.coroutine

import app.company.CallSettingItem

class InsertEntitySuspend(val manager: LocalDBManager, val entity: CallSettingItem) {

    suspend operator fun invoke() = manager.companyDao.insertCompany(entity)
}
