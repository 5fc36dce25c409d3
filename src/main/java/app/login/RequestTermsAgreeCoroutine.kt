/*
 * Sends the driver's agreement for the terms identified by id through the login repository's API
 * service, as a callable suspend function value.
 */
package app.login

import melneren.driver.mobileapp.api.MelnerenAPICommonResponse
import melneren.driver.mobileapp.api.retrofit.APIParseResult

class RequestTermsAgreeCoroutine(private val repository: LoginRepository, private val id: Long) :
  suspend () -> APIParseResult<MelnerenAPICommonResponse> {
  override suspend operator fun invoke() = LoginRepository.getApiService(repository)
    .agreeTerms(0, "wda_Driver_Terms_Agreement", id)
}
