package app.viewmodels

import app.binding.Event
import app.binding.LegacyApi
import app.di.CoreModule
import app.di.DataModule
import app.di.FeatureModule
import app.di.FirebaseModule
import app.di.LocationModule
import app.di.RepositoryModule
import app.di.ViewModelModule
import app.localdb.coroutine.LocalDBManager
import backend.Backend
import backend.BackendTestClient
import driver.login.LoginInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import melneren.driver.mobileapp.api.retrofit.APIParseResult
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The app's seven Koin modules against the stand-in back-end, with the session filled as the
 * login does it (LoginRepository: the login key in phoneNumber; the server base in name).
 */
class AppGraph : AutoCloseable {
    val backend: Backend = Backend.start()
    val koin: Koin = startKoin {
        androidContext(RuntimeEnvironment.getApplication())
        modules(FirebaseModule, LocationModule, DataModule, CoreModule, FeatureModule, RepositoryModule, ViewModelModule)
    }.koin
    val loginInfo: LoginInfo = koin.get<LoginInfo>().apply {
        val client = BackendTestClient(backend)
        applyLoginInfo(client.login())
        phoneNumber = client.loginKey
        name = backend.baseUrl()
    }

    /** Loads the order from the server through the app's LegacyApi and stores it in the local database. */
    fun storeOrder(orderId: Long) = runBlocking(Dispatchers.IO) {
        val order = (koin.get<LegacyApi>().getOrder(orderId = orderId) as APIParseResult.Success).data
        koin.get<LocalDBManager>().storeOrderLocally(order)
        order
    }

    override fun close() {
        stopKoin()
        backend.close()
    }
}

/** The next view event, letting the main looper run while waiting. */
fun <T> Channel<Event<T>>.next(): T = runBlocking {
    withTimeout(10_000) {
        while (true) {
            ShadowLooper.idleMainLooper()
            tryReceive().getOrNull()?.let { return@withTimeout it.content }
            kotlinx.coroutines.delay(20)
        }
        @Suppress("UNREACHABLE_CODE") error("")
    }
}
