/*
 * Retrofit declarations for the notice board. Both calls suspend, name the stored procedure to run
 * in the __pr header and the driver in __et, and return their result wrapped in APIParseResult.
 */
package app.api

import melneren.driver.mobileapp.api.MelnerenAPICommonResponse
import melneren.driver.mobileapp.api.retrofit.APIParseResult
import melneren.driver.mobileapp.setting.notice.model.NoticeData
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The notice board (NoticeManager): the list with each notice's read mark, and marking one read.
 */
interface NoticeApi {
    /**
     * The header defaults let callers leave out the driver number and the procedure name.
     */
    @GET("legacy/list")
    suspend fun getNoticeList(
        @Header("__et") driverNo: Int = 0,
        @Header("__pr") procedure: String = "wda_NoticeBoard_List",
    ): APIParseResult<ArrayList<NoticeData>>

    /**
     * The notice id goes in the nid query parameter, not in a request body.
     */
    @POST("legacy/object")
    suspend fun readNotice(
        @Header("__et") driverNo: Int = 0,
        @Header("__pr") procedure: String = "wda_NoticeBoard_ObjRead2",
        @Query("nid") id: Int,
    ): APIParseResult<MelnerenAPICommonResponse>
}
