/*
 * Starts Koin with LocationModule plus the HTTP cache, Gson and "where" Retrofit definitions, then
 * checks the tracker and address API the module provides. The extra module is needed because the
 * LocationApi is built from the "where" Retrofit. stopKoin after each test clears the global
 * container.
 */
package app.di

import android.app.Application
import app.binding.LocationApi
import app.notice2.LocationTracker
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Of the seven modules App starts, LocationModule builds today (FirebaseModule too, but its
 * Services needs a started FirebaseApp); the "where" Retrofit it asks for is CoreModule's entry.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartModulesTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun locationModuleSharesOneTrackerAndBuildsTheAddressApiFromItsUrl() {
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            // The cache and Gson are singles and the Retrofit is a factory named "where", which is
            // the entry LocationModule asks for.
            modules(LocationModule, module {
                single(definition = HttpCacheSingleton)
                single(definition = GsonDefinition)
                factory(named("where"), definition = KoshaRetrofitDefinition)
            })
        }
        val koin = GlobalContext.get()

        val tracker = koin.get<LocationTracker>(named("locationManager"))
        // Two lookups of the tracker named "locationManager" return the same instance, so it is
        // held as a single.
        assertSame(tracker, koin.get<LocationTracker>(named("locationManager")))
        // The URL passed as a parameter reaches the "where" Retrofit factory; without one the
        // build fails, as the no-URL case in CoreDefinitionsTest shows.
        assertNotNull(koin.get<LocationApi> { parametersOf("http://10.0.2.2:8080/rest/") })
    }
}
