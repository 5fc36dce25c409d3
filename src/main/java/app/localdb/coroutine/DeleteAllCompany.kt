/*
 * Deletes every company row stored for the logged-in driver's id.
 */
package app.localdb.coroutine

class DeleteAllCompany(private val owner: LocalDBManager){
    suspend operator fun invoke(){
        owner.companyDao.deleteCompaniesByDriver(owner.loginInfo.driverId)
    }
}
