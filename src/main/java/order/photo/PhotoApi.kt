package order.photo

import app.binding.LegacyFileApi
import http.GetEndpoint
import http.HeaderParam
import http.PostEndpoint
import http.QueryParam
import melneren.driver.mobileapp.api.MelnerenAPICommonResponse
import melneren.driver.mobileapp.api.retrofit.APIParseResult

interface PhotoApi : LegacyFileApi{

    /**
     * All three write calls post to the same endpoint and differ only in the process name and
     * query parameters they send.
     */
    @PostEndpoint("legacy/object")
    suspend fun changeOrderState(
        @HeaderParam("__et") et: Int,
        @HeaderParam("__pr") processName: String,
        @QueryParam("order_id") orderId: Long,
        @QueryParam("old_order_state") orderState: Int
    ): APIParseResult<MelnerenAPICommonResponse>

    @PostEndpoint("legacy/object")
    suspend fun uploadPhoto(
        @HeaderParam("__et") et: Int,
        @HeaderParam("__pr") processName: String,
        @QueryParam("order_id") orderId: Long,
        @QueryParam("image_hash") imageHash: String,
        @QueryParam("image_type") imageType: Int,
        @QueryParam("description") description: String
    ): APIParseResult<MelnerenAPICommonResponse>

    @PostEndpoint("legacy/object")
    suspend fun deletePhoto(
        @HeaderParam("__et") et: Int,
        @HeaderParam("__pr") processName: String,
        @QueryParam("order_id") orderId: Long,
        @QueryParam("image_hash") imageHash: String
    ): APIParseResult<MelnerenAPICommonResponse>

    @GetEndpoint("legacy/list")
    suspend fun listOrderPhotos(
        @HeaderParam("__pr") processName: String,
        @HeaderParam("__et") et: Int,
        @QueryParam("order_id") orderId: Long
    ): APIParseResult<List<OrderPhoto>>

    object PhotoApiDefaults{
        // Arguments are positional: process name first, then 0 for __et, matching this method's
        // header order rather than the write calls'.
        suspend fun listOrderPhotos(api: PhotoApi, orderId: Long): APIParseResult<List<OrderPhoto>> =
            api.listOrderPhotos("wda_OrderImage_List", 0, orderId)
    }
}
