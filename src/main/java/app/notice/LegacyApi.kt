/*
 * Declares Retrofit calls that implement the base legacy API and payment API contracts, all
 * against the single legacy/object path. Each call is told apart only by the __et and __pr headers
 * the caller passes. Its own data goes out as URL query parameters, even for POST. Results come
 * back wrapped in APIParseResult, holding the common response or, for the point amount,
 * DriverPointAmount.
 */
package app.notice

import app.binding.LegacyApi as BaseLegacyApi
import payment.PaymentFullApi
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import melneren.driver.mobileapp.api.MelnerenAPICommonResponse
import melneren.driver.mobileapp.api.retrofit.APIParseResult
import melneren.driver.mobileapp.main.model.DriverPointAmount

interface LegacyApi : BaseLegacyApi, PaymentFullApi {

    /**
     * Coordinates go out as locate_crypt_x and locate_crypt_y; bearing, altitude and speed are
     * whole numbers.
     */
    @POST("legacy/object")
    override suspend fun updateLocation(
        @Header("__et") objectType: Int,
        @Header("__pr") path: String,
        @Query("locate_crypt_x") x: Double,
        @Query("locate_crypt_y") y: Double,
        @Query("bearing") bearing: Int,
        @Query("altitude") altitude: Int,
        @Query("speed") speed: Int,
    ): APIParseResult<MelnerenAPICommonResponse>

    @POST("legacy/object")
    override suspend fun sendOrderArrival(
        @Header("__et") objectType: Int,
        @Header("__pr") path: String,
        @Query("order_id") orderId: Long,
        @Query("locate_crypt_x") x: Double,
        @Query("locate_crypt_y") y: Double,
        @Query("info_memo") memo: String,
    ): APIParseResult<MelnerenAPICommonResponse>

    /**
     * The only GET here, sending nothing but the two routing headers.
     */
    @GET("legacy/object")
    override suspend fun getDriverPointAmount(
        @Header("__et") objectType: Int,
        @Header("__pr") path: String,
    ): APIParseResult<DriverPointAmount>

    @POST("legacy/object")
    override suspend fun sendOrderDeparture(
        @Header("__et") objectType: Int,
        @Header("__pr") path: String,
        @Query("order_id") orderId: Long,
        @Query("locate_crypt_x") x: Double,
        @Query("locate_crypt_y") y: Double,
        @Query("info_memo") memo: String,
    ): APIParseResult<MelnerenAPICommonResponse>

    @POST("legacy/object")
    override suspend fun updateWorkingState(
        @Header("__et") objectType: Int,
        @Header("__pr") path: String,
        @Query("working_state_cd") state: Int,
    ): APIParseResult<MelnerenAPICommonResponse>

    /**
     * The message target is named by both its id and its type code.
     */
    @POST("legacy/object")
    override suspend fun sendMessage(
        @Header("__et") objectType: Int,
        @Header("__pr") path: String,
        @Query("target_id") targetId: Long,
        @Query("target_type") targetType: Int,
        @Query("msg_type") msgType: Int,
        @Query("msg_body") msgBody: String,
    ): APIParseResult<MelnerenAPICommonResponse>

}
