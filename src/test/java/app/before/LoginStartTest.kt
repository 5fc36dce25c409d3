package app.before

import app.login.viewmodel.LoginViewModel
import app.login.viewmodel.startLogin
import app.viewmodels.AppGraph
import app.viewmodels.next
import host.Host
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The login's start: the server base from rest/where, the emulator list from the driver-app config, then the first step. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoginStartTest {
    private val graph = AppGraph()

    @After fun tearDown() = graph.close()

    @Test fun theStartTakesTheServerFromRestWhereAndTheEmulatorsFromTheConfig() {
        Host.leadNetworkTo(graph.backend) // the app's fixed addresses, led to the stand-in by the host's network
        graph.loginInfo.name = ""
        graph.loginInfo.emulators.clear()

        val vm = graph.viewModel<LoginViewModel>()
        vm.startLogin()
        assertEquals(2001, vm.eventFlow.next()) // no phone number on this device yet: SMS authentication
        assertEquals(graph.backend.baseUrl(), graph.loginInfo.name)
        assertEquals(listOf("generic_x86", "vbox86p", "sdk_gphone64_x86_64"), graph.loginInfo.emulators.toList())
    }
}
