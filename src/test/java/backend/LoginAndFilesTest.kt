/*
 * Calls the backend over HTTP through the app's Retrofit interfaces and checks each reply. ok
 * unwraps APIParseResult.Success and turns a Fail into an AssertionError carrying its message, so
 * one helper serves every expected success. The tests cover the startup and login calls followed
 * by terms agreement, SMS number confirmation through AuthApi, and a file uploaded, fetched and
 * deleted by its SHA-1. They also cover a bike check renewed by saving safety photos, and safety
 * videos chosen by location through a plain Gson Retrofit.
 */
package backend

import app.binding.LegacyFileApi
import java.security.MessageDigest
import kotlinx.coroutines.runBlocking
import melneren.driver.mobileapp.api.retrofit.APIParseResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import recommendvideo.KoshaApi
import melneren.driver.mobileapp.api.MelnerenAPICommonResponse
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/** The login sequence, files and safety videos through the app's own DriverApi, LegacyFileApi and KoshaApi. */
class LoginAndFilesTest {
    /** app/api2/LegacyObjectApi as declared (real annotations for b9.o_2/i_2/t_2; the file does not compile yet). */
    interface AuthApi {
        /**
         * Both methods post to the same path. Only the confirm call carries the authority_num
         * query.
         */
        @POST("legacy/object")
        suspend fun postLegacyObjectWithAuthority(
            @Header("__et") extType: Int, @Header("__pr") studySeq: String, @Header("__lk") objSeq: String,
            @Query("authority_num") authorityNum: String,
        ): APIParseResult<MelnerenAPICommonResponse>

        @POST("legacy/object")
        suspend fun postLegacyObject(
            @Header("__et") extType: Int, @Header("__pr") studySeq: String, @Header("__lk") objSeq: String,
        ): APIParseResult<MelnerenAPICommonResponse>
    }

    /**
     * A Backend for each test instance, closed after each test.
     */
    private val backend = Backend.start()
    private val client = BackendTestClient(backend)

    @After fun stop() = backend.close()

    /**
     * Casts any result that is not a Success to Fail, so another result type raises
     * ClassCastException here.
     */
    private fun <T> ok(r: APIParseResult<T>): T = (r as? APIParseResult.Success)?.data ?: throw AssertionError(
        "expected Success, got " + (r as APIParseResult.Fail).message)

    @Test fun loginSequenceThenTermsQueueEmpties() = runBlocking {
        val api = client.driverApi
        // the config sits at a fixed outside address; here its path on the stand-in
        val config = ok(api.getDriverAppConfig(-1, backend.baseUrl() + "v1/AUTH_PROJECT_ID/service-config/driverAppConfig.json?v=149"))
        assertEquals("127.0.0.1", config.ntpEndpoint)
        assertEquals(149, ok(api.getAppInfo(1, "wda_Application_InfoGet3")).appVersion)
        assertEquals(listOf(10), ok(api.getCompanyList(1, "wda_Company_List")).map { it.id })
        // login keeps the login key in client.loginKey. The client's interceptor sends it as __lk
        // on requests whose __et is 0.
        assertEquals(501L, client.login().driverId)
        // term 1 is agreed in the seed, so only term 2 waits; once agreed, none does
        assertEquals(listOf(2L), ok(api.getTerms(0, "wda_Driver_Terms_List")).map { it.nid })
        ok(api.agreeTerms(0, "wda_Driver_Terms_Agreement", 2))
        assertTrue(ok(api.getTerms(0, "wda_Driver_Terms_List")).isEmpty())
        // Term 99 is not waiting, so agreeing to it comes back as a Fail value.
        assertTrue(api.agreeTerms(0, "wda_Driver_Terms_Agreement", 99) is APIParseResult.Fail)
    }

    @Test fun smsNumberMustMatchTheOneSent() = runBlocking {
        // as app/auth/AuthRepository calls it: __lk is the phone itself, before any login
        val auth = client.retrofit.create(AuthApi::class.java)
        // The request stores a number in the backend state under this phone, and the next line
        // reads it back from there.
        ok(auth.postLegacyObject(1, "wda_TcmAuthorityNumber_Request", "01055556666"))
        val sent = backend.state.authorityNumber("01055556666")
        // Chooses a wrong number that differs from the one sent.
        val wrong = if (sent == "000000") "111111" else "000000"
        assertTrue(auth.postLegacyObjectWithAuthority(0, "wda_TcmAuthorityNumber_Confirm", "01055556666", wrong) is APIParseResult.Fail)
        ok(auth.postLegacyObjectWithAuthority(0, "wda_TcmAuthorityNumber_Confirm", "01055556666", sent))
        // a number is good once
        assertTrue(auth.postLegacyObjectWithAuthority(0, "wda_TcmAuthorityNumber_Confirm", "01055556666", sent) is APIParseResult.Fail)
    }

    @Test fun uploadedFileIsServedByItsHashUntilDeleted() = runBlocking {
        client.login()
        val files = client.retrofit.create(LegacyFileApi::class.java)
        val bytes = "jpeg bytes".toByteArray()
        // Sends a form field named file, with door.jpg as its file name. The upload returns the
        // stored file's hash.
        val part = MultipartBody.Part.createFormData("file", "door.jpg", bytes.toRequestBody("image/jpeg".toMediaType()))
        val hash = ok(files.uploadLegacyFile(2, "orderimage", part))
        // The expected hash is the SHA-1 of the bytes, written as lowercase hex with two digits
        // per byte.
        assertEquals(MessageDigest.getInstance("SHA-1").digest(bytes).joinToString("") { "%02x".format(it) }, hash)
        val http = OkHttpClient()
        // A plain OkHttp GET sends only __ak and bypasses the Retrofit client, reading the file at
        // legacy/file/orderimage/<hash>.
        val get = Request.Builder().url(backend.baseUrl() + "legacy/file/orderimage/$hash").header("__ak", "YOUR_APP_KEY").build()
        assertEquals("jpeg bytes", http.newCall(get).execute().use { it.body!!.string() })
        ok(files.downloadLegacyFile(2, "orderimage", hash)) // the DELETE
        assertEquals(404, http.newCall(get).execute().use { it.code })
    }

    @Test fun safetyPhotosRenewAnExpiredBikeCheck() = runBlocking {
        // Backdates driver 502's bike check so that it reads as expired before the save.
        backend.state.driver(502).addProperty("bike_checked_at", "2000-01-01") // 60 days valid
        // A second client with another phone logs in. The expired flag read below relies on this
        // being driver 502.
        val other = BackendTestClient(backend, "01087654321")
        other.login()
        val api = other.driverApi
        assertEquals(1, ok(api.getLegacyObject(0, "wda_DriverSafety_ObjLoad")).bikeCheckedExpired)
        fun part(name: String) = MultipartBody.Part.createFormData(name, "$name.jpg", name.toByteArray().toRequestBody("image/jpeg".toMediaType()))
        ok(api.saveDriverSafety(0, part("helmet"), part("license"), part("cert"), MultipartBody.Part.createFormData("license_type_cd", "12"),
            MultipartBody.Part.createFormData("license_num", "11-20-111111-01"), MultipartBody.Part.createFormData("cert_date", "20240811")))
        val safety = ok(api.getLegacyObject(0, "wda_DriverSafety_ObjLoad"))
        // The renewed date is today in Asia/Seoul, so the test compares against that zone rather
        // than the machine's own.
        assertEquals(java.time.LocalDate.now(java.time.ZoneId.of("Asia/Seoul")).toString(), safety.bikeCheckedAt)
        assertEquals(0, safety.bikeCheckedExpired)
    }

    @Test fun safetyVideosAreThoseOfTheNearestPlace() {
        // KoshaApi gets its own Retrofit under api/rider/, with the stock Gson converter and no
        // interceptor. Its calls run synchronously through execute().
        val kosha = Retrofit.Builder().baseUrl(backend.baseUrl() + "api/rider/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(KoshaApi::class.java)
        // At this point the reply holds a single item, whose legaldongNm is checked below.
        val busan = kosha.getRecommendVideos("key", 35.1151, 129.0415).execute().body()!!.response
        assertEquals("00", busan.header.resultCode)
        assertEquals(listOf("부산광역시 동구 초량동"), busan.body!!.items.item.map { it.legaldongNm })
        // At this other point the reply's totalCount is 2.
        assertEquals(2, kosha.getRecommendVideos("key", 37.5, 127.04).execute().body()!!.response.body!!.totalCount)
        // With an empty key the response carries no body.
        assertEquals(null, kosha.getRecommendVideos("", 37.5, 127.04).execute().body()!!.response.body)
    }
}
