/*
 * Declares Retrofit suspend calls that name a server procedure through the __et event-type header
 * and the __pr procedure header, and send their arguments as query parameters. Both POSTs to
 * legacy/object take a free query map and differ only in how the reply is parsed: as a common
 * response or as CardPaymentRequestInfo. Both GETs to legacy/list take one order_id and parse a
 * list of PaymentMissingLog or a list of VanInfo.
 */
package payment

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import melneren.driver.mobileapp.api.MelnerenAPICommonResponse
import melneren.driver.mobileapp.api.retrofit.APIParseResult

interface LegacyPaymentApi {
    @POST("legacy/object")
    suspend fun postLegacyObject(
        @Header("__et") eventType: Int,
        @Header("__pr") procedureName: String,
        @QueryMap parameters: Map<String, String>
    ): APIParseResult<MelnerenAPICommonResponse>

    @POST("legacy/object")
    suspend fun postLegacyInquiry(
        @Header("__et") eventType: Int,
        @Header("__pr") procedureName: String,
        @QueryMap parameters: Map<String, String>
    ): APIParseResult<CardPaymentRequestInfo>

    @GET("legacy/list")
    suspend fun getLegacyList(
        @Header("__et") eventType: Int,
        @Header("__pr") procedureName: String,
        @Query("order_id") orderId: Long
    ): APIParseResult<List<PaymentMissingLog>>

    @GET("legacy/list")
    suspend fun getLegacyItems(
        @Header("__et") eventType: Int,
        @Header("__pr") procedureName: String,
        @Query("order_id") orderId: Long
    ): APIParseResult<List<VanInfo>>
}
