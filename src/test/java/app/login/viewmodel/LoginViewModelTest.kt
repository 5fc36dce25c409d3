/*
 * Runs LoginViewModel's steps against the Backend server started from its seed, which is edited in
 * memory to add two drivers and set the app versions. Requests go through a Retrofit DriverApi
 * whose interceptor adds the login headers, and Koin provides that API together with the context.
 * Each test sets the device number through Robolectric's telephony shadow, builds a view model
 * over the shared LoginInfo and DataStoreManager, calls a login step and reads the events it
 * emits. The backend is lazy and reads minAppVersion when first touched, so a test must change
 * that value before anything resolves the API.
 */
package app.login.viewmodel

import android.content.Context
import app.datastore.DataStoreManager
import app.driver.login.DriverApi
import app.login.LoginRepository
import backend.Backend
import android.telephony.TelephonyManager
import app.binding.DialogOptions
import com.google.gson.Gson
import com.google.gson.JsonParser
import driver.login.LoginInfo
import java.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.viewmodels.next
import app.before.awaitValue
import melneren.driver.mobileapp.api.retrofit.APIResponseAdapterFactory
import melneren.driver.mobileapp.api.retrofit.CustomGsonConverterFactory
import melneren.driver.mobileapp.member.login.model.LoginCompany
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
    private val context: Context = RuntimeEnvironment.getApplication()
    private val loginInfo = LoginInfo()
    /**
     * The number the interceptor encodes when __et is not "0"; devicePhone keeps it equal to the
     * device's number.
     */
    private var phone = "01012345678"

    /**
     * Read only when the lazy backend starts; 140 still allows versions below the latest, 150.
     */
    private var minAppVersion = 140

    // the seed, with a third driver of two companies (10 and 20) and the app's latest version 150
    private val backend by lazy { JsonParser.parseString(Backend.readSeed(null)).asJsonObject.let { seed ->
        val drivers = seed.getAsJsonArray("drivers")
        // Adds two copies of the seed's second driver, with keys 610 and 620, the shared number
        // 01099998888, and companies 10 and 20, so that number finds several companies.
        for (company in listOf(10, 20)) drivers.add(drivers[1].deepCopy().asJsonObject.apply {
            addProperty("driver_key", 600 + company); addProperty("phone", "01099998888"); addProperty("company_id", company)
        })
        seed.getAsJsonObject("app_info").addProperty("app_version", 150)
        seed.getAsJsonObject("app_info").addProperty("min_app_version", minAppVersion)
        // stop() closes this lazy value, so a test that never used the backend still starts it and
        // then stops it.
        Backend.shareNtp(); Backend.start(seed.toString(), "127.0.0.1", 0, 0)
    } }

    /** The device's own number, as DeviceInfo reads it. */
    private fun devicePhone(number: String) {
        phone = number
        // The permission is granted and the line-1 number is set on the shadowed TelephonyManager,
        // which is where DeviceInfo reads it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE)
        shadowOf(context.getSystemService(TelephonyManager::class.java)).setLine1Number(number)
    }

    // the headers as the app's AuthInterceptor sets them: __et 0 carries the login key
    private val driverApi by lazy { Retrofit.Builder()
        .baseUrl(backend.baseUrl())
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val original = chain.request()
            // A missing or empty __et is treated as "0".
            val et = original.header("__et").takeUnless { it.isNullOrEmpty() } ?: "0"
            // With __et "0" the login key is LoginInfo's phone number as stored. Otherwise it is
            // the device number in Base64, so "01012345678" becomes "MDEwMTIzNDU2Nzg=".
            val key = if (et == "0") loginInfo.phoneNumber else Base64.getEncoder().encodeToString(phone.toByteArray())
            chain.proceed(original.newBuilder().header("__ak", "YOUR_APP_KEY").header("__et", et).header("__lk", key).build())
        }.build())
        .addConverterFactory(CustomGsonConverterFactory.create(Gson()))
        .addCallAdapterFactory(APIResponseAdapterFactory())
        .build().create(DriverApi::class.java) }

    @Before fun koin() {
        // Koin is started without androidContext; this module supplies the context and the
        // DriverApi as singles.
        startKoin { modules(module { single { context }; single { driverApi } }) }
    }

    @After fun stop() {
        stopKoin()
        backend.close()
    }

    private val dataStore by lazy { DataStoreManager(context) }

    /**
     * Each call builds a new view model over the same LoginInfo and DataStoreManager, so a second
     * login in one test sees the state the first one saved.
     */
    private fun viewModel() =
        LoginViewModel(LoginRepository(loginInfo, dataStore, DeviceInfo(context)))

    @Test fun loginWithTheChosenCompanySavesTheDriverAndAsksForTheTermLeft() = runBlocking {
        val vm = viewModel()
        // Choosing company 10 logs in seed driver 501; one term, id 2, is still queued, and the
        // step ends with event 2006.
        vm.loginPhase2(LoginCompany(10, "co"))
        assertEquals(501L, loginInfo.driverId)
        assertEquals(listOf(2L), vm.termsQueue.map { it.nid })
        assertEquals(2006, vm.eventFlow.receive().content)
    }

    @Test fun withoutAPhoneNumberTheLoginAsksForSmsAuthentication() = runBlocking {
        val vm = viewModel()
        // No number was set on the device, and the first step emits 2001.
        vm.loginStep1()
        assertEquals(2001, vm.eventFlow.receive().content)
    }

    @Test fun aNewerVersionWithoutLowVersionsAllowedAsksForTheUpdateBeforeTheCompanies() = runBlocking {
        // The minimum and the latest are both 150, so any version below 150 must update.
        minAppVersion = 150 // versions below the latest are no longer allowed
        devicePhone("01012345678")
        val vm = viewModel()
        vm.loginStep1()
        val dialog = vm.eventFlow.receive().content as DialogOptions
        assertEquals(context.getString(herodv.melneren.driver.mobileapp.R.string.app_update_msg), dialog.message)
        // The companies are not fetched while the update is pending.
        assertTrue(vm.companyList.isEmpty())
        // Accepting the update dialog emits 2002.
        dialog.positiveAction!!()
        assertEquals(2002, vm.eventFlow.receive().content)

        // the update dialog's download: down_url + down_file_name from the stand-in's file route
        var done = false
        app.viewmodels.clearFileProviderRoots()
        vm.updateApp { done = true }
        // awaitValue returns once done is true, that is, once updateApp's callback has run.
        awaitValue { done.takeIf { it } }
        // The downloaded package is saved in filesDir as driver-149.apk.
        assertEquals("PK\u0003\u0004 stand-in update package of driver-149", java.io.File(context.filesDir, "driver-149.apk").readText())
        // The progress state ends at 100 with the label "100%".
        assertEquals(100 to "100%", vm.uiState.value)
    }

    @Test fun oneCompanyLogsInByItselfWhileSeveralAreListedForTheDriver() = runBlocking {
        devicePhone("01012345678")
        val one = viewModel()
        // Number 01012345678 has one company, so the step logs driver 501 in without showing a
        // list.
        one.loginStep1() // version 150, but low versions are still allowed
        assertEquals(501L, loginInfo.driverId)
        assertEquals(2006, one.eventFlow.receive().content)

        devicePhone("01099998888")
        val several = viewModel()
        // the company list is asked for on the main thread, which next() lets run
        launch(Dispatchers.IO) { several.loginStep1() }
        // The two copies added to the seed list both companies, 10 then 20, and the step emits
        // 2003.
        assertEquals(2003, several.eventFlow.next())
        assertEquals(listOf(10, 20), several.companyList.map { it.id })
    }

    @Test fun aRefusedAnswerShowsTheServersMessageAndEndsTheScreen() = runBlocking {
        devicePhone("01000000000")
        val vm = viewModel()
        // runCatching drops the exception the step ends with, so the queued dialog can still be
        // read.
        runCatching { vm.loginStep1() } // the step ends with the failure, which the screen's handler takes
        val dialog = vm.eventFlow.receive().content as DialogOptions
        // The message comes from the server's refusal of the unknown number 01000000000.
        assertEquals("등록되지 않은 전화번호입니다.", dialog.message)
        dialog.positiveAction!!()
        // Confirming the dialog emits 0.
        assertEquals(0, vm.eventFlow.receive().content)
    }
}
