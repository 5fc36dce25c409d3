package app.withdraw.api

import app.binding.LegacyApi
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import melneren.driver.mobileapp.api.MelnerenAPICommonResponse
import melneren.driver.mobileapp.api.retrofit.APIParseResult
import melneren.driver.mobileapp.setting.withdraw.request.model.WithdrawData

interface WithdrawApi : LegacyApi {
    /**
     * Both calls share the legacy/object path and differ by HTTP method and the arguments sent.
     */
    @POST("legacy/object")
    suspend fun requestWithdraw(
        @Header("__et") entityType: Int,
        @Header("__pr") provider: String,
        @Query("account_bank_name") bankName: String,
        @Query("account_num") accountNumber: String,
        @Query("account_person_name") accountHolder: String,
        @Query("req_cash_point_amount") amount: Int,
        @Query("reg_memo") memo: String,
    ): APIParseResult<MelnerenAPICommonResponse>

    @GET("legacy/object")
    suspend fun fetchWithdrawData(
        @Header("__et") entityType: Int,
        @Header("__pr") provider: String
    ): APIParseResult<WithdrawData>
}
