/*
 * Runs the contract view model inside AppGraph under Robolectric. It waits for the loaded
 * contract, then requests the agreement. It checks both the dialog the view model emits and the
 * agreement stored in the backend's driver record.
 */
package app.before

import app.binding.DialogOptions
import app.contract.viewmodel.ContractViewModel
import app.viewmodels.AppGraph
import app.viewmodels.next
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The driver's contract: loaded (wda_DriverAgreement_ObjLoad), then agreed (wda_DriverAgreement_ObjSave). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContractTest {
    private val graph = AppGraph()

    @After fun tearDown() = graph.close()

    @Test fun theContractLoadsAndTheAgreementIsSaved() {
        val vm = graph.viewModel<ContractViewModel>()
        // awaitValue keeps running the main looper until the load fills contractState.
        val loaded = awaitValue { vm.contractState.value }
        assertEquals("홍길동", loaded.driverName)
        assertEquals(0, loaded.agreed)

        vm.contractRequest()
        val agreed = vm.eventFlow.next() as DialogOptions
        assertFalse(agreed.cancelable)
        val message = agreed.messageProvider!!(RuntimeEnvironment.getApplication()).toString()
        // The message carries the agreement date as year, month and day digits, so it is matched
        // by pattern, not by exact text.
        assertTrue(message, Regex("\\d{4}년 \\d{2}월 \\d{2}일에 계약에 동의하였습니다.").matches(message))
        assertEquals(1L, graph.backend.state.driver(501).get("direct_management_agreed").asLong)
    }
}
