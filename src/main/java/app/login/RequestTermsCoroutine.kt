/*
 * Fetches the driver terms list through the login repository's API service.
 */
package app.login

class RequestTermsCoroutine(private val repository: LoginRepository) {
  suspend operator fun invoke() = LoginRepository.getApiService(repository)
    .getTerms(0, "wda_Driver_Terms_List")
}
