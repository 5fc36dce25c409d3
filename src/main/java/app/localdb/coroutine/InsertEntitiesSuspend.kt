/*
 * Inserts all the given CallSettingItem entries with one companyDao.insertCompanies call.
 */
package app.localdb.coroutine

import app.company.CallSettingItem

class InsertEntitiesSuspend(val manager: LocalDBManager, val entities: ArrayList<CallSettingItem>) {

    suspend operator fun invoke() = manager.companyDao.insertCompanies(entities)
}
