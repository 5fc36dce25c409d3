/*
 * Declares three POST calls to legacy/object, each naming its procedure through the __et and __pr
 * headers. postLegacyUpdate and postLegacyStatus send a free query map and differ only in the
 * reply type: a common response or CashPaymentRequestInfo. postPayRequest sends fixed, named query
 * parameters instead.
 */
package payment

import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import melneren.driver.mobileapp.api.MelnerenAPICommonResponse
import melneren.driver.mobileapp.api.retrofit.APIParseResult

interface PaymentUpdateApi {
    @POST("legacy/object")
    suspend fun postLegacyUpdate(
        @Header("__et") eventType: Int,
        @Header("__pr") procedureName: String,
        @QueryMap parameters: Map<String, String>
    ): APIParseResult<MelnerenAPICommonResponse>

    /**
     * The amount, tax-free cost and driver id are nullable. Retrofit leaves a query parameter out
     * of the URL when its value is null, so any of these may be omitted from the request.
     */
    @POST("legacy/object")
    suspend fun postPayRequest(
        @Header("__et")eventType: Int,
        @Header("__pr") procedureName: String,
        @Query("order_id") orderId: Long,
        @Query("pay_request_type") payRequestType: Int,
        @Query("amount") requestAmount: Int?,
        @Query("taxfree_cost") requestTaxfreeCost: Int?,
        @Query("nid") driverId: Long?
    ): APIParseResult<MelnerenAPICommonResponse>

    @POST("legacy/object")
    suspend fun postLegacyStatus(
        @Header("__et") eventType: Int,
        @Header("__pr") procedureName: String,
        @QueryMap  parameters: Map<String, String>
    ): APIParseResult<CashPaymentRequestInfo>
}
