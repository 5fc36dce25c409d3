package app.login

/**
 * The id is the terms entry being agreed to. It is sent unchanged.
 */
class RequestTermsAgreeCoroutine(private val repository: LoginRepository, private val id: Long) {
  suspend operator fun invoke() = LoginRepository.getApiService(repository)
    .agreeTerms(0, "wda_Driver_Terms_Agreement", id)
}
