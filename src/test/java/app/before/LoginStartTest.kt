package app.before

import app.di.HttpClientDefinition
import app.di.KoshaRetrofitDefinition
import app.login.viewmodel.LoginViewModel
import app.login.viewmodel.startLogin
import app.viewmodels.AppGraph
import app.viewmodels.next
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/** The login's start: the server base from rest/where, the emulator list from the driver-app config, then the first step. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoginStartTest {
    private val graph = AppGraph()

    @After fun tearDown() = graph.close()

    @Test fun theStartTakesTheServerFromRestWhereAndTheEmulatorsFromTheConfig() {
        // the app's fixed addresses, led to the stand-in as the host's network would
        val server = graph.backend.baseUrl().toHttpUrl()
        val toStandIn = Interceptor { chain ->
            chain.proceed(chain.request().newBuilder().url(chain.request().url.newBuilder()
                .scheme(server.scheme).host(server.host).port(server.port).build()).build())
        }
        loadKoinModules(module(override = true) {
            factory<Retrofit>(named("where")) {
                val where = KoshaRetrofitDefinition(this, it)
                where.newBuilder().client((where.callFactory() as OkHttpClient).newBuilder().addInterceptor(toStandIn).build()).build()
            }
            single<OkHttpClient> { HttpClientDefinition(this, it).newBuilder().addInterceptor(toStandIn).build() }
        })
        graph.loginInfo.name = ""
        graph.loginInfo.emulators.clear()

        val vm = graph.viewModel<LoginViewModel>()
        vm.startLogin()
        assertEquals(2001, vm.eventFlow.next()) // no phone number on this device yet: SMS authentication
        assertEquals(graph.backend.baseUrl(), graph.loginInfo.name)
        assertEquals(listOf("generic_x86", "vbox86p", "sdk_gphone64_x86_64"), graph.loginInfo.emulators.toList())
    }
}
