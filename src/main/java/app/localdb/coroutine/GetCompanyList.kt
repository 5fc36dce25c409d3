/*
 * Reads the stored CallSettingItem list for the driver id held in manager.loginInfo.
 */
package app.localdb.coroutine

import app.company.CallSettingItem

internal class GetCompanyList(private val manager: LocalDBManager) {

    suspend operator fun invoke(): List<CallSettingItem> = manager.companyDao.getCompaniesByDriver(manager.loginInfo.driverId)
}
