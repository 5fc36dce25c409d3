package melneren.driver.mobileapp.main.view

import androidx.core.content.ContextCompat
import app.binding2.WorkStateBinding
import app.socket.SocketConnection
import app.viewmodels.openMainActivity
import app.viewmodels.texts
import app.viewmodels.waitUntil
import backend.Backend
import herodv.melneren.driver.mobileapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import host.Host
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The drawer header of MainActivity: the work-state buttons, the admin's change over the socket, the point balance. */
@RunWith(RobolectricTestRunner::class)
class DrawerHeaderTest {
    private val backend = Backend.start()

    /** Requests still running when Koin stops must not end the JVM through App's crash handler. */
    @Before fun quietBackgroundFailures() = Thread.setDefaultUncaughtExceptionHandler { _, _ -> }

    @After fun stop() {
        Host.stop()
        backend.close()
    }

    private fun header(activity: MainActivity) = WorkStateBinding.bind(activity.binding.navigationView.getHeaderView(0))

    private fun workingState() = backend.state.driver(501).get("working_state_cd").asInt

    @Test fun finishAndStartGoToTheServerAndTheAdminsChangeIsAlerted() {
        backend.state.cancelOrder(9003) // the office cancels driver 501's running orders: leaving work is allowed
        backend.state.cancelOrder(9004)
        val activity = openMainActivity(backend)
        val header = header(activity)
        header.btnFinishWork.performClick()
        waitUntil("finished on the server") { workingState() == 0 }
        waitUntil("finish highlighted") { header.tvFinishWork.currentTextColor == ContextCompat.getColor(activity, R.color.text080) }
        header.btnStartWork.performClick()
        waitUntil("active on the server") { workingState() == 1 }

        // the background service's link (the service the screen started): the office sets the driver to rest, the app hears DOMAIN_OBJECT_CHANGED "Driver"
        val socket = GlobalContext.get().get<SocketConnection>(named("socket"))
        waitUntil("socket logged in") { socket.loggedIn }
        backend.state.setWorkingState(501, 2)
        waitUntil("the admin's alert") {
            ShadowDialog.getShownDialogs().any { d -> d.window?.decorView?.texts().orEmpty().any { it == "관리자가 업무상태를 휴식으로 변경하였습니다." } }
        }
        waitUntil("rest highlighted") { header.tvRestWork.currentTextColor == ContextCompat.getColor(activity, R.color.text080) }
    }

    @Test fun tappingThePointBoxShowsTheServersBalance() {
        val activity = openMainActivity(backend)
        val header = header(activity)
        header.layPoint.performClick()
        waitUntil("balance") { header.tvDrawerMenuPointAmount.text.toString() == "52,000원" }
    }
}
