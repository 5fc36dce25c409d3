/*
 * Declares the Retrofit calls for partner banners: one fetches the list and the other posts a
 * banner id, each sending the app version and user phone number as headers.
 */
package banner

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import melneren.driver.mobileapp.api.MelnerenAPICommonResponse
import melneren.driver.mobileapp.api.retrofit.APIParseResult

interface BannerApi {

	@GET("legacy/list")
	suspend fun fetchLegacyList(
		@Header("__et") appVersionCode: Int,
		@Header("__pr") userPhoneNumber: String
	): APIParseResult<List<PartnerData>>

	@POST("legacy/object")
	suspend fun postLegacyObject(
		@Header("__et") appVersionCode: Int,
		@Header("__pr") userPhoneNumber: String,
		@Query("banner_id") bannerId: Int
	): APIParseResult<MelnerenAPICommonResponse>
}
