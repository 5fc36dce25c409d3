/*
 * Retrofit declaration of the point-movement list. It sends a GET to legacy/list, names the stored
 * procedure in the __pr header and passes the start date as the search_df query.
 */
package pointapi

import melneren.driver.mobileapp.api.retrofit.APIParseResult
import melneren.driver.mobileapp.setting.belraRioHistory.model.BelraRioHistoryData
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * The driver's point (cash point) movements from a start date on.
 */
interface PointMovementApi {
    @GET("legacy/list")
    suspend fun fetchBelraRioList(
        @Header("__et") et: Int = 0,
        @Header("__pr") procName: String = "wda_Driver_CashPointList2",
        @Query("search_df") startDate: String,
    ): APIParseResult<ArrayList<BelraRioHistoryData>>
}
