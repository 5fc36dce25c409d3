package repository

import melneren.driver.mobileapp.api.MelnerenAPICommonResponse
import melneren.driver.mobileapp.api.retrofit.APIParseResult
import melneren.driver.mobileapp.member.contract.model.ContractInfo
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The driver's contract (direct-management agreement): loaded with wda_DriverAgreement_ObjLoad and
 * agreed to with wda_DriverAgreement_ObjSave, both through the __pr header.
 */
interface ReportRepository {
    @GET("legacy/object")
    suspend fun loadAgreement(
        @Header("__et") et: Int,
        @Header("__pr") pr: String,
    ): APIParseResult<ContractInfo>

    @POST("legacy/object")
    suspend fun saveAgreement(
        @Header("__et") et: Int,
        @Header("__pr") pr: String,
    ): APIParseResult<MelnerenAPICommonResponse>
}
