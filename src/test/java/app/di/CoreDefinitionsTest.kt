package app.di

import android.app.Application
import app.inject.inject
import com.google.gson.Gson
import java.io.File
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.error.InstanceCreationException
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/**
 * The "where" Retrofit that the address lookup uses, resolved through Koin as the app registers it:
 * its base URL comes from the parameters, and its client keeps the one HTTP cache in the app's
 * cache directory.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreDefinitionsTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun start() = startKoin {
        androidContext(app)
        modules(module {
            single(definition = HttpCacheSingleton)
            single(definition = GsonDefinition)
            factory(named("where"), definition = KoshaRetrofitDefinition)
        })
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun whereRetrofitTakesItsBaseUrlFromTheParameters() {
        start()
        val koin = GlobalContext.get()

        val retrofit = koin.get<Retrofit>(named("where")) { parametersOf("http://10.0.2.2:8080/rest/") }

        assertEquals("http://10.0.2.2:8080/rest/", retrofit.baseUrl().toString())
        val cache = (retrofit.callFactory() as OkHttpClient).cache!!
        assertEquals(File(app.cacheDir, "http_cache"), cache.directory)
        // Singles: the Gson and the cache are shared by every Retrofit built afterwards.
        val other = koin.get<Retrofit>(named("where")) { parametersOf("http://other/") }
        assertSame(cache, (other.callFactory() as OkHttpClient).cache)
        val gson by inject(Gson::class.java)
        assertSame(koin.get<Gson>(), gson)
    }

    @Test(expected = InstanceCreationException::class)
    fun whereRetrofitWithoutAUrlFails() {
        start()
        GlobalContext.get().get<Retrofit>(named("where"))
    }
}
