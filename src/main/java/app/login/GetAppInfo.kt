/*
 * Fetches app info through the repository's lazily created DriverApi, passing 1 and a fixed name,
 * and returns the parsed result unchanged.
 */
package app.login

import melneren.driver.mobileapp.api.retrofit.APIParseResult
import melneren.driver.mobileapp.member.login.model.AppInfo

class GetAppInfo(private val repository: LoginRepository) {

    suspend operator fun invoke(): APIParseResult<AppInfo> {
        val apiService = LoginRepository.getApiService(repository).getAppInfo(1, "wda_Application_InfoGet3")

        return apiService
    }
}
