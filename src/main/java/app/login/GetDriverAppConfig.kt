/*
 * Fetches the driver app config from a fixed JSON URL through the repository's DriverApi, passing
 * -1 rather than the 1 used for app info, and returns the parsed result.
 */
package app.login

import melneren.driver.mobileapp.api.retrofit.APIParseResult
import melneren.driver.mobileapp.member.login.model.DriverAppConfig

class GetDriverAppConfig(private val repository: LoginRepository) {

    suspend operator fun invoke(): APIParseResult<DriverAppConfig> {
        val apiService = LoginRepository.getApiService(repository).getDriverAppConfig(-1, "https://api-storage.cloud.toast.com/v1/AUTH_PROJECT_ID/service-config/driverAppConfig.json?v=149")

        return apiService
    }
}
