package app.login

import melneren.driver.mobileapp.api.retrofit.APIParseResult

class GetLoginCompanyList(private val repository: LoginRepository) {

    suspend operator fun invoke(): APIParseResult<LoginCompanyData> {
        val apiService = LoginRepository.getApiService(repository).getCompanyList(1, "wda_Company_List")

        return apiService
    }
}
