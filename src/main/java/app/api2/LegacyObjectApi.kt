package app.api2

import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

import melneren.driver.mobileapp.api.MelnerenAPICommonResponse
import melneren.driver.mobileapp.api.retrofit.APIParseResult

/**
 * legacy/object 조회 API 인터페이스
 */
interface LegacyObjectApi {

    /**
     * authority_num 쿼리 파라미터를 함께 보내는 조회
     */
    @POST("legacy/object")
    suspend fun postLegacyObjectWithAuthority(
        @Header("__et") extType: Int,
        @Header("__pr") studySeq: String,
        @Header("__lk") objSeq: String,
        @Query("authority_num") authorityNum: String
    ): APIParseResult<MelnerenAPICommonResponse>

    /**
     * authority_num 없이 보내는 조회
     */
    @POST("legacy/object")
    suspend fun postLegacyObject(
        @Header("__et") extType: Int,
        @Header("__pr") studySeq: String,
        @Header("__lk") objSeq: String,
    ): APIParseResult<MelnerenAPICommonResponse>
}
