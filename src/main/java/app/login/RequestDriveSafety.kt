/*
 * Loads the driver safety object through the repository's DriverApi legacy-object call with 0 and
 * a fixed name, and returns the parsed result.
 */
package app.login

import melneren.driver.mobileapp.api.retrofit.APIParseResult
import safety.DriverSafetyInfo

class RequestDriveSafety(private val repository: LoginRepository) {

    suspend operator fun invoke(): APIParseResult<DriverSafetyInfo> {
        val apiService = LoginRepository.getApiService(repository).getLegacyObject(0, "wda_DriverSafety_ObjLoad")

        return apiService
    }
}
