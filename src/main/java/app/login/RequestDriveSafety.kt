package app.login

import melneren.driver.mobileapp.api.retrofit.APIParseResult

class RequestDriveSafety(private val repository: LoginRepository) {

    suspend operator fun invoke(): APIParseResult<DriveSafety> {
        val apiService = LoginRepository.getApiService(repository).getLegacyObject(0, "wda_DriverSafety_ObjLoad")

        return apiService
    }
}
