package app.localdb.coroutine

/**
 * Companies are scoped to the driverId in loginInfo when this is invoked.
 */
internal class GetCompanyList(private val manager: LocalDBManager) {

    suspend operator fun invoke(): List<Company> = manager.companyDao.getCompanyList(manager.loginInfo.driverId)
}
