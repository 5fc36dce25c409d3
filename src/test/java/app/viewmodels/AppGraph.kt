package app.viewmodels

import app.binding.Event
import app.binding.LegacyApi
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.room.RoomDatabase
import app.datastore.DataStoreManager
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
import app.socket.SocketConnection
import app.time.CurrentTimeProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import melneren.driver.mobileapp.api.retrofit.APIParseResult
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.annotation.KoinInternal
import org.koin.core.instance.InstanceContext
import org.koin.core.registry.InstanceRegistry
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

    init {
        // the settings' DataStore read once before a test writes: a write racing its first reads can
        // leave one of the eager setting flows on the old value
        runBlocking { koin.get<DataStoreManager>().dataStore.data.first() }
        clearFileProviderRoots()
    }

    /** Loads the order from the server through the app's LegacyApi and stores it in the local database. */
    fun storeOrder(orderId: Long) = runBlocking(Dispatchers.IO) {
        val order = (koin.get<LegacyApi>().getOrder(orderId = orderId) as APIParseResult.Success).data
        koin.get<LocalDBManager>().storeOrderLocally(order)
        order
    }

    /** A view model from the graph, cleared (its scope cancelled) when the graph closes. */
    inline fun <reified T : ViewModel> viewModel(): T = koin.get<T>().also { viewModels += it }
    val viewModels = mutableListOf<ViewModel>()

    /**
     * Stops the work this graph started (view-model scopes, also those of screens left open, the socket, the settings and time-sync
     * scopes, the database), so that none of it runs on into the next test's graph.
     */
    override fun close() {
        viewModels.forEach { ViewModelStore().apply { put(it.toString(), it) }.clear() }
        // the screens the test left open: their view models stop, and the app's list of open screens starts empty again
        ui.ActivityStack.activities.onEach { (it as? androidx.activity.ComponentActivity)?.viewModelStore?.clear() }.clear()
        @OptIn(KoinInternal::class) val root = koin.scopeRegistry.rootScope
        (root.javaClass.getMethod("getInstanceRegistry").invoke(root) as InstanceRegistry)
            .instances.values.filter { it.isCreated() }
            .map { it.get(InstanceContext(koin, root)) }
            .forEach {
                when (it) {
                    is SocketConnection -> it.close()
                    is DataStoreManager -> it.finalize()
                    is CurrentTimeProvider -> it.syncer.scope.cancel()
                    is RoomDatabase -> it.close()
                }
            }
        host.Host.stop() // the services a screen started end, Koin stops
        backend.close()
    }
}

/** FileProvider keeps the roots it read per authority for the process: drop an earlier test's files dir. */
fun clearFileProviderRoots() =
    (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

/** The next view event, letting the main looper run while waiting. */
fun <T> Channel<Event<T>>.next(): T = runBlocking {
    withTimeoutOrNull(10_000) {
        while (true) {
            ShadowLooper.idleMainLooper()
            tryReceive().getOrNull()?.let { return@withTimeoutOrNull it.content }
            kotlinx.coroutines.delay(20)
        }
        @Suppress("UNREACHABLE_CODE") error("")
    }
} ?: throw AssertionError("no view event within 10 s")
