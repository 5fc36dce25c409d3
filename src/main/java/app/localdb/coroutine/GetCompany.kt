/*
 * Reads one snapshot of a company by id, scoped to the logged-in driver's id.
 */
package app.localdb.coroutine

import kotlinx.coroutines.flow.first

class GetCompany(
    private val owner: LocalDBManager,
    private val id: Long

) {
    suspend operator fun invoke(): Any? {
        // first() takes only the first emission of the company flow and then stops observing.
        return owner.companyDao.observeCompany(
            id,
            owner.loginInfo.driverId
        ).first()
    }
}
