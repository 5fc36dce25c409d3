/*
 * Declares the Retrofit calls for cash-point withdrawals against legacy endpoints, where the __et
 * and __pr headers carry the entity type and command for the shared path. All three are suspend
 * functions whose results come wrapped in APIParseResult. Only fetchWithdrawHistory has default
 * values for both headers, so its callers may omit them.
 */
package app.withdraw.api

import app.binding.LegacyApi
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import melneren.driver.mobileapp.api.MelnerenAPICommonResponse
import melneren.driver.mobileapp.api.retrofit.APIParseResult
import melneren.driver.mobileapp.setting.withdraw.history.model.WithdrawHistoryData
import melneren.driver.mobileapp.setting.withdraw.request.model.WithdrawData

interface WithdrawApi : LegacyApi {
    /**
     * The withdrawal details travel as query parameters even though this is a POST, and the same
     * path also serves fetchWithdrawData under GET.
     */
    @POST("legacy/object")
    suspend fun requestWithdraw(
        @Header("__et") entityType: Int,
        @Header("__pr") command: String,
        @Query("account_bank_name") WBANK_CODE: String,
        @Query("account_num") WBANK_NUM: String,
        @Query("account_person_name") WBANK_OWNER: String,
        @Query("req_cash_point_amount") WTOTAL_AMOUNT: Int,
        @Query("reg_memo") WWEB_MEMO: String,
    ): APIParseResult<MelnerenAPICommonResponse>

    /**
     * Uses the same path as requestWithdraw, and the GET method together with the command header
     * decides what comes back.
     */
    @GET("legacy/object")
    suspend fun fetchWithdrawData(
        @Header("__et") entityType: Int,
        @Header("__pr") command: String
    ): APIParseResult<WithdrawData>

    /**
     * The withdraw requests of the logged-in driver, newest first as the server gives them.
     */
    @GET("legacy/list")
    suspend fun fetchWithdrawHistory(
        @Header("__et") entityType: Int = 0,
        @Header("__pr") command: String = "wda_CashPointRequest_List"
    ): APIParseResult<List<WithdrawHistoryData>>
}
