/*
 * Requests the list of login companies through the repository's lazily created DriverApi and
 * returns the parsed list result as it comes.
 */
package app.login

import melneren.driver.mobileapp.api.retrofit.APIParseResult
import melneren.driver.mobileapp.member.login.model.LoginCompany

class GetLoginCompanyList(private val repository: LoginRepository) {

    suspend operator fun invoke(): APIParseResult<ArrayList<LoginCompany>> {
        val apiService = LoginRepository.getApiService(repository).getCompanyList(1, "wda_Company_List")

        return apiService
    }
}
