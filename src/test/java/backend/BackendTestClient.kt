package backend

import app.driver.login.DriverApi
import app.driver.login.DriverLoginInfo
import com.google.gson.Gson
import java.util.Base64
import kotlinx.coroutines.runBlocking
import melneren.driver.mobileapp.api.retrofit.APIParseResult
import melneren.driver.mobileapp.api.retrofit.APIResponseAdapterFactory
import melneren.driver.mobileapp.api.retrofit.CustomGsonConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Retrofit as the app builds it (its converter and call adapter) against the stand-in back-end.
 * The headers are set as the app's AuthInterceptor sets them (that class does not compile yet):
 * __ak always; __et 0 takes the login key, other values Base64 of the phone.
 */
class BackendTestClient(backend: Backend, private val phone: String = "01012345678") {
    var loginKey = ""

    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(backend.baseUrl())
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val original = chain.request()
            val et = original.header("__et").takeUnless { it.isNullOrEmpty() } ?: "0"
            val b = original.newBuilder().header("__ak", "YOUR_APP_KEY").header("__et", et)
            if (et != "-1" && original.header("__lk").isNullOrBlank())
                b.header("__lk", if (et == "0") loginKey else Base64.getEncoder().encodeToString(phone.toByteArray()))
            chain.proceed(b.build())
        }.build())
        .addConverterFactory(CustomGsonConverterFactory.create(Gson()))
        .addCallAdapterFactory(APIResponseAdapterFactory())
        .callbackExecutor { it.run() }
        .build()

    val driverApi: DriverApi = retrofit.create(DriverApi::class.java)

    /** wda_Driver_Login9 through the app's DriverApi; keeps the login key for __et=0 calls. */
    fun login(companyId: Int = 10): DriverLoginInfo = runBlocking {
        val r = driverApi.login(1, "wda_Driver_Login9", 149, "test", "device-1", "hash", 35, 0, "fcm", companyId, "", "")
        val info = (r as APIParseResult.Success).data
        loginKey = info.loginKey
        info
    }
}
