/*
 * Retrofit declarations for two POST calls to the same legacy/object path, told apart only by the
 * values sent in the __et and __pr headers, with order data sent as query parameters.
 */
package app.order

import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import melneren.driver.mobileapp.api.MelnerenAPICommonResponse
import melneren.driver.mobileapp.api.retrofit.APIParseResult

interface OrderLegacyApi {

    /**
     * Sends the order id with the state the caller believes the order had before.
     */
    @POST("legacy/object")
    suspend fun updateOrderState(
        @Header("__et") apiId: Int,
        @Header("__pr") apiCmd: String,
        @Query("order_id") orderId: Long,
        @Query("old_order_state") oldOrderState: Int,
    ): APIParseResult<MelnerenAPICommonResponse>

    /**
     * Sends a driver order flag value for the order; both calls return the parsed common response.
     */
    @POST("legacy/object")
    suspend fun updateOrderFlag(
        @Header("__et") apiId: Int,
        @Header("__pr") apiCmd: String,
        @Query("order_id") orderId: Long,
        @Query("driver_order_flag") driverOrderFlag: Int,
    ): APIParseResult<MelnerenAPICommonResponse>
}
