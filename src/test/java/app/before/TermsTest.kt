/*
 * Runs the login's second phase for company 10 on the view model alone and follows the terms step.
 * It checks the 2006 event, the one term queued, agreeing to it, and the backend recording it. The
 * key is set first as the Base64 of a phone-number string, before loginPhase2 runs.
 */
package app.before

import app.login.viewmodel.LoginViewModel
import app.login.viewmodel.setTermsAgree
import app.viewmodels.AppGraph
import app.viewmodels.next
import kotlinx.coroutines.runBlocking
import melneren.driver.mobileapp.member.login.model.LoginCompany
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The terms left to agree (wda_Driver_Terms_List), agreed one by one (wda_Driver_Terms_Agreement). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TermsTest {
    private val graph = AppGraph()

    @After fun tearDown() = graph.close()

    @Test fun theTermLeftIsListedThenAgreedAndTheLoginGoesOn() {
        val vm = graph.viewModel<LoginViewModel>()
        runBlocking {
            vm.repository.setEncryptKey(java.util.Base64.getEncoder().encodeToString("01012345678".toByteArray()))
            vm.loginPhase2(LoginCompany(10, "co"))
        }
        assertEquals(2006, vm.eventFlow.next())
        // poll removes the term from the queue, so after agreeing the queue must be empty.
        val term = vm.termsQueue.poll()!!
        assertEquals(2L, term.nid)

        // Agreeing sends term 2 to the backend, where driver 501's agreed_terms must come to hold
        // it.
        vm.setTermsAgree(true, term)
        // the notice topic that follows needs a started FirebaseApp, which a plain Application lacks
        awaitValue { graph.backend.state.driver(501).getAsJsonArray("agreed_terms").takeIf { 2L in it.map { e -> e.asLong } } }
        assertTrue(vm.termsQueue.isEmpty())
    }
}
