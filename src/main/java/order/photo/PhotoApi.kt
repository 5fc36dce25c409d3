/*
 * Declares the Retrofit endpoints for an order's state and photos. Each is a suspend call whose
 * parsed result comes back wrapped in APIParseResult. The three POST calls share one path and
 * differ only in their headers and query parameters. The list call takes the same two headers, but
 * in the opposite parameter order.
 */
package order.photo

import app.binding.LegacyFileApi
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import melneren.driver.mobileapp.api.MelnerenAPICommonResponse
import melneren.driver.mobileapp.api.retrofit.APIParseResult

interface PhotoApi : LegacyFileApi{

    @POST("legacy/object")
    suspend fun changeOrderState(
        @Header("__et") et: Int,
        @Header("__pr") processName: String,
        @Query("order_id") orderId: Long,
        @Query("old_order_state") orderState: Int
    ): APIParseResult<MelnerenAPICommonResponse>

    /**
     * As in changeOrderState, the first two arguments fill the __et and __pr headers.
     */
    @POST("legacy/object")
    suspend fun uploadPhoto(
        @Header("__et") orderIimageid: Int,
        @Header("__pr") orderimagetype: String,
        @Query("order_id") orderId: Long,
        @Query("image_hash") filename: String,
        @Query("image_type") orderimageflag: Int,
        @Query("description") orderimagecomment: String
    ): APIParseResult<MelnerenAPICommonResponse>

    @POST("legacy/object")
    suspend fun deletePhoto(
        @Header("__et") orderIimageid: Int,
        @Header("__pr") orderimagetype: String,
        @Query("order_id") orderId: Long,
        @Query("image_hash") filename: String
    ): APIParseResult<MelnerenAPICommonResponse>

    @GET("legacy/list")
    suspend fun listOrderPhotos(
        @Header("__pr") processName: String,
        @Header("__et") et: Int,
        @Query("order_id") orderId: Long
    ): APIParseResult<List<OrderPhoto>>

    /**
     * Supplies a fixed process name and an __et value of 0, so callers only pass the API and the
     * order id.
     */
    object PhotoApiDefaults{
        suspend fun listOrderPhotos(api: PhotoApi, orderId: Long): APIParseResult<List<OrderPhoto>> =
            api.listOrderPhotos("wda_OrderImage_List", 0, orderId)
    }
}
