/*
 * Checks that MainViewModel.runWithConfirm refuses REST while this driver has a running order in
 * the local database, and lets the server make the change once none is left. Order 9004 is stored
 * before the view model is built; the refusal comes as a dialog titled with the warning and leaves
 * the state ACTIVE. After removeOrder, the same call goes through and the state becomes REST.
 */
package app.viewmodels

import app.binding.DialogOptions
import app.driver.login.DriverLoginInfo.WorkingState
import app.localdb.coroutine.LocalDBManager
import kotlinx.coroutines.runBlocking
import herodv.melneren.driver.mobileapp.R
import melneren.driver.mobileapp.main.viewModel.MainViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Leaving the active state is refused while an own order runs; without one the server takes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MainViewModelTest {
    private val graph = AppGraph()

    @After fun tearDown() = graph.close()

    @Test fun restIsRefusedWhileOwnOrdersRun() {
        graph.storeOrder(9004) // picked up by this driver
        val vm = graph.viewModel<MainViewModel>()
        assertEquals(WorkingState.ACTIVE.code, vm.workingStateCode.value)

        vm.runWithConfirm(WorkingState.REST, null)
        val refused = vm.eventFlow.next() as DialogOptions
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.workingStateChangeFailHaveRunningOrderWarning), refused.title)
        assertEquals(WorkingState.ACTIVE.code, vm.workingStateCode.value)

        runBlocking { graph.koin.get<LocalDBManager>().removeOrder(9004) }
        vm.runWithConfirm(WorkingState.REST, null)
        // The event is read only to wait until the change has finished; its type is not checked.
        vm.eventFlow.next()
        assertEquals(WorkingState.REST.code, vm.workingStateCode.value)
    }
}
