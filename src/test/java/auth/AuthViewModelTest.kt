/*
 * Runs the SMS authority-number flow through AuthViewModel, built on a real AuthRepository and a
 * Retrofit client aimed at the test Backend. Before each test Koin starts holding only the
 * application Context, and after each test Koin is stopped and the backend closed. The test asks
 * for a number, confirms with a wrong one, then confirms with the one the backend holds. It reads
 * one event from eventFlow after each step.
 */
package auth

import android.content.Context
import app.api2.LegacyObjectApi
import app.auth.AuthRepository
import app.binding.Toast
import app.datastore.DataStoreManager
import backend.Backend
import backend.BackendTestClient
import java.util.Base64
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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
import org.robolectric.annotation.Config

/**
 * SMS authentication through AuthViewModel's coroutines against the stand-in back-end.
 * writeToPreference stores the phone asynchronously, so the test waits for the flow to show it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthViewModelTest {
    private val backend = Backend.start()
    private val context: Context = RuntimeEnvironment.getApplication()
    private val phone = "01055556666"
    private val dataStore = DataStoreManager(context)

    @Before fun koin() {
        startKoin { modules(module { single { context } }) }
    }

    @After fun stop() {
        stopKoin()
        backend.close()
    }

    /**
     * Each call builds a new AuthRepository over the shared DataStoreManager, so what the view
     * model stores can be read back through dataStore.
     */
    private fun viewModel() = AuthViewModel(AuthRepository(
        BackendTestClient(backend, phone).retrofit.create(LegacyObjectApi::class.java), dataStore))

    @Test fun onlyTheNumberSentByTextConfirmsThePhone() = runBlocking {
        val vm = viewModel()
        var sent = false
        // the screen sends the number Base64-encoded, and confirms with the number as typed
        RequestAuthorityNumberCoroutine(vm, Base64.getEncoder().encodeToString(phone.toByteArray())) { sent = true }()
        assertTrue(vm.eventFlow.receive().content is Toast)
        assertTrue(sent)

        val number = backend.state.authorityNumber(phone)
        // Picks a number that cannot equal the real one: if the backend sent 000000, 111111 is
        // used, and otherwise 000000.
        ConfirmAuthorityNumberCoroutine(vm, phone, if (number == "000000") "111111" else "000000")()
        assertTrue(vm.eventFlow.receive().content is Toast)

        ConfirmAuthorityNumberCoroutine(vm, phone, number)()
        // A successful confirm emits the content 0, not a Toast.
        assertEquals(0, vm.eventFlow.receive().content)
        // Fails if the stored phone does not appear within 5 s.
        assertEquals(phone, withTimeout(5000) { dataStore.userPhoneNumber.first { it != null } })
    }
}
