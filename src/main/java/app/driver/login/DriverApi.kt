package app.driver.login

import okhttp3.MultipartBody
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url
import safety.DriverSafetyInfo
import melneren.driver.mobileapp.api.MelnerenAPICommonResponse
import melneren.driver.mobileapp.api.retrofit.APIParseResult
import melneren.driver.mobileapp.member.login.model.AppInfo
import melneren.driver.mobileapp.member.login.model.DriverAppConfig
import melneren.driver.mobileapp.member.login.model.LoginCompany
import melneren.driver.mobileapp.member.login.model.Terms

/**
 * 기사님 로그인 API Interface 정의
 */
interface DriverApi {
    /**
     * 사고처리 서비스 API
     */
    @Multipart
    @POST("legacy/savedriversafety")
    suspend fun saveDriverSafety(
        @Header("__et") et: Int,
        @Part helmet: MultipartBody.Part?,
        @Part license: MultipartBody.Part?,
        @Part cert: MultipartBody.Part?,
        @Part license_type_cd: MultipartBody.Part,
        @Part license_num: MultipartBody.Part,
        @Part cert_date: MultipartBody.Part,
    ): APIParseResult<MelnerenAPICommonResponse>

    /**
     * 로그인 회사 목록 조회
     */
    @GET("legacy/list")
    suspend fun getCompanyList(
        @Header("__et") et: Int,
        @Header("__pr") pr: String,
    ): APIParseResult<ArrayList<LoginCompany>>

    /**
     * 레거시 서비스 객체 정보
     */
    @GET("legacy/object")
    suspend fun getLegacyObject(
        @Header("__et") et: Int,
        @Header("__pr") pr: String,
    ): APIParseResult<DriverSafetyInfo>

    /**
     * 기사용 앱 설정 정보
     */
    @GET
    suspend fun getDriverAppConfig(
        @Header("__et") et: Int,
        @Url url: String
    ): APIParseResult<DriverAppConfig>

    /**
     * 앱의 최신 버전정보
     */
    @GET("legacy/object")
    suspend fun getAppInfo(
        @Header("__et") et: Int,
        @Header("__pr") pr: String,
    ): APIParseResult<AppInfo>

    /**
     * 약관 목록 조회
     */
    @GET("legacy/list")
    suspend fun getTerms(
        @Header("__et") et: Int,
        @Header("__pr") pr: String,
    ): APIParseResult<ArrayList<Terms>>

    /**
     * 약관 동의
     */
    @GET("legacy/object")
    suspend fun agreeTerms(
        @Header("__et") et: Int,
        @Header("__pr") pr: String,
        @Query("terms_nid") termsNid: Long, // terms nid
    ): APIParseResult<MelnerenAPICommonResponse>

    /**
     * 기사님 로그인 서비스 API
     */
    @GET("legacy/object")
    suspend fun login(
        @Header("__et") et: Int,
        @Header("__pr") pr: String,
        // ---------------------------------------------------------------------------------------------
        @Query("app_version") appVersion: Int, // 앱 버전
        @Query("device_name") deviceName: String, // 기기명
        @Query("device_unique_id") deviceUniqueId: String,
        @Query("app_hash_key") appHashKey: String,
        @Query("sdk_version") sdkVersion: Int,
        @Query("login_flag") loginFlag: Int, // 로그인 구분값
        // ---------------------------------------------------------------------------------------------
        @Query("fcm_token") fcmToken: String, // FCM 토큰
        @Query("company_id") companyId: Int,  // 회사 아이디
        @Query("cert") cert: String,
        @Query("hash") hash: String,
    ): APIParseResult<DriverLoginInfo>
} // end interface DriverApi
