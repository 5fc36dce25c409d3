package withdraw

import android.app.Dialog
import app.binding.BindingDialog
import app.binding2.WithdrawRequestDialogBinding
import app.viewmodels.AppGraph
import melneren.driver.mobileapp.setting.withdraw.request.view.WithdrawActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Withdraw's request step on its screen and dialog, as the app's Koin graph joins
 * them, against the stand-in: driver 501 has 52,000 points and the company keeps 10,000 back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WithdrawRequestTest {
    private val graph = AppGraph()
    private val me get() = graph.backend.state.driver(501)

    @After fun tearDown() = graph.close()

    @Test fun allLessTheMinimumIsRequestedAndTheBalanceFalls() {
        val screen = Robolectric.buildActivity(WithdrawActivity::class.java).setup().get()
        val b = screen.binding
        await { b.tvAccountNumber.text.takeIf { it.isNotEmpty() } }
        assertEquals("52,000원", b.tvAccountNumber.text.toString())
        assertEquals("10,000원", b.tvBankName.text.toString())

        b.cbWithdrawRequestAll.isChecked = true
        assertEquals("42,000원", b.etWithdrawRequestAmount.text.toString())
        b.etWithdrawRequestMemo.setText("월말")
        b.tvLabelAccountInfo.performClick()
        val confirm = await {
            ShadowDialog.getShownDialogs().asReversed().firstNotNullOfOrNull { d: Dialog ->
                (d as? BindingDialog<*>)?.takeIf { it.isShowing }?.binding as? WithdrawRequestDialogBinding
            }
        }
        assertEquals("123401234567", confirm.tvDialogRequestWithdrawAccountNum.text.toString())
        confirm.btnDialogWithdrawRequest.performClick()

        await { screen.isFinishing.takeIf { it } }
        assertEquals("출금 신청이 접수되었습니다.", await { ShadowToast.getTextOfLatestToast() }) // shown as the screen ends
        assertEquals(10000L, me.get("point_amount").asLong)
    }
}
