/*
 * Declares a Retrofit suspend GET call to legacy/list that fetches daily statistics between a
 * start and an end date. The token and protocol are sent as headers. The response is wrapped in
 * APIParseResult, and the list inside it may be null.
 */
package statistics.api

import app.binding.LegacyApi
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import melneren.driver.mobileapp.api.retrofit.APIParseResult
import melneren.driver.mobileapp.setting.statistics.dailyStatistics.model.DailyStatisticsData

interface DailyStatisticsApi : LegacyApi {

    @GET("legacy/list")
    suspend fun fetchDailyStatistics(
        @Header("__et") securityToken: Int,
        @Header("__pr") protocol: String,
        @Query("search_df") startDate: String,
        @Query("search_dt") endDate: String
    ): APIParseResult<ArrayList<DailyStatisticsData>?>
}
