package app.auth

import melneren.driver.mobileapp.api.MelnerenAPICommonResponse
import melneren.driver.mobileapp.api.retrofit.APIParseResult

/** wda_TcmAuthorityNumber_Request: the server texts an authority number to the phone. */
class RequestAuthorityNumber(
	private val repo: AuthRepository,
	private val encodedPhoneNumber: String
) : suspend () -> APIParseResult<MelnerenAPICommonResponse> {
	override suspend fun invoke() = repo.requestAuthorityNumber(encodedPhoneNumber)
}

/** wda_TcmAuthorityNumber_Confirm: checks the number the driver typed for that phone. */
class ConfirmAuthorityNumber(
	private val repo: AuthRepository,
	private val phoneNumber: String,
	private val authorityNumber: String
) : suspend () -> APIParseResult<MelnerenAPICommonResponse> {
	override suspend fun invoke() = repo.confirmAuthorityNumber(phoneNumber, authorityNumber)
}
