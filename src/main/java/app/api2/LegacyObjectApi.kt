package app.api2

import b9.i_2
import b9.o_2
import b9.t_2

import melneren.driver.mobileapp.api.MelnerenAPICommonResponse
import melneren.driver.mobileapp.api.retrofit.APIParseResult

/**
 * legacy/object 조회 API 인터페이스
 */
interface LegacyObjectApi {

    /**
     * authority_num 쿼리 파라미터를 함께 보내는 조회
     */
    @o_2("legacy/object")
    suspend fun postLegacyObjectWithAuthority(
        @i_2("__et") extType: Int,
        @i_2("__pr") studySeq: String,
        @i_2("__lk") objSeq: String,
        @t_2("authority_num") authorityNum: String
    ): APIParseResult<MelnerenAPICommonResponse>

    /**
     * authority_num 없이 보내는 조회
     */
    @o_2("legacy/object")
    suspend fun postLegacyObject(
        @i_2("__et") extType: Int,
        @i_2("__pr") studySeq: String,
        @i_2("__lk") objSeq: String,
    ): APIParseResult<MelnerenAPICommonResponse>
}
