package app.login.viewmodel

import android.content.Context
import app.datastore.DataStoreManager
import app.driver.login.DriverApi
import app.login.LoginRepository
import backend.Backend
import com.google.gson.Gson
import driver.login.LoginInfo
import java.util.Base64
import kotlinx.coroutines.runBlocking
import melneren.driver.mobileapp.api.retrofit.APIResponseAdapterFactory
import melneren.driver.mobileapp.api.retrofit.CustomGsonConverterFactory
import melneren.driver.mobileapp.member.login.model.LoginCompany
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import ui.DeviceInfo

/**
 * The login steps of LoginViewModel against the stand-in back-end (seed: driver 501 of company
 * 10, term 2 still to agree).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoginViewModelTest {
    private val backend = Backend.start()
    private val context: Context = RuntimeEnvironment.getApplication()
    private val loginInfo = LoginInfo()
    private val phone = "01012345678"

    // the headers as the app's AuthInterceptor sets them: __et 0 carries the login key
    private val driverApi = Retrofit.Builder()
        .baseUrl(backend.baseUrl())
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val original = chain.request()
            val et = original.header("__et").takeUnless { it.isNullOrEmpty() } ?: "0"
            val key = if (et == "0") loginInfo.phoneNumber else Base64.getEncoder().encodeToString(phone.toByteArray())
            chain.proceed(original.newBuilder().header("__ak", "YOUR_APP_KEY").header("__et", et).header("__lk", key).build())
        }.build())
        .addConverterFactory(CustomGsonConverterFactory.create(Gson()))
        .addCallAdapterFactory(APIResponseAdapterFactory())
        .build().create(DriverApi::class.java)

    @Before fun koin() {
        startKoin { modules(module { single { context }; single { driverApi } }) }
    }

    @After fun stop() {
        stopKoin()
        backend.close()
    }

    private fun viewModel() =
        LoginViewModel(LoginRepository(loginInfo, DataStoreManager(context), DeviceInfo(context)))

    @Test fun loginWithTheChosenCompanySavesTheDriverAndAsksForTheTermLeft() = runBlocking {
        val vm = viewModel()
        vm.loginPhase2(LoginCompany(10, "co"))
        assertEquals(501L, loginInfo.driverId)
        assertEquals(listOf(2L), vm.termsQueue.map { it.nid })
        assertEquals(2006, vm.eventFlow.receive().content)
    }

    @Test fun withoutAPhoneNumberTheLoginAsksForSmsAuthentication() = runBlocking {
        val vm = viewModel()
        vm.loginStep1()
        assertEquals(2001, vm.eventFlow.receive().content)
    }
}
