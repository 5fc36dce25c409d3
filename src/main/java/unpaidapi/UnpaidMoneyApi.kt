/*
 * Retrofit declaration of one suspending GET on legacy/list. Both headers have defaults, so
 * callers can pass nothing, and the body is parsed into unpaid money history rows.
 */
package unpaidapi

import melneren.driver.mobileapp.api.retrofit.APIParseResult
import melneren.driver.mobileapp.setting.unpaidMoneyHistory.model.UnpaidMoneyHistoryData
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * The driver's unpaid money (misu) entries.
 */
interface UnpaidMoneyApi {
    @GET("legacy/list")
    suspend fun fetchList(
        @Header("__et") et: Int = 0,
        @Header("__pr") procedure: String = "wda_CashMisu_List2",
    ): APIParseResult<ArrayList<UnpaidMoneyHistoryData>>
}
