package withdraw

import android.app.Dialog
import app.binding.BindingDialog
import app.binding2.RecyclerButtonBinding
import app.binding2.WithdrawRequestDialogBinding
import app.viewmodels.AppGraph
import herodv.melneren.driver.mobileapp.R
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import melneren.driver.mobileapp.setting.withdraw.history.view.WithdrawHistoryActivity
import melneren.driver.mobileapp.setting.withdraw.request.view.WithdrawActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import setting.withdraw.repository.WithdrawRepository

/**
 * Withdraw on its screens, as the app's Koin graph joins them, against the stand-in:
 * driver 501 has 52,000 points and the company keeps 10,000 back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WithdrawScreenTest {
    private val graph = AppGraph()
    private val me get() = graph.backend.state.driver(501)

    @After fun tearDown() = graph.close()

    private fun open(): WithdrawActivity = Robolectric.buildActivity(WithdrawActivity::class.java).setup().get()

    @Suppress("UNCHECKED_CAST")
    private inline fun <reified B> dialog(): B? = ShadowDialog.getShownDialogs().asReversed()
        .firstNotNullOfOrNull { d: Dialog -> ((d as? BindingDialog<*>)?.takeIf { it.isShowing }?.binding as? B) }

    @Test fun anEmptyOrTooLargeAmountIsRefusedBeforeAnyRequest() {
        val b = open().binding
        await { b.tvAccountNumber.text.takeIf { it.isNotEmpty() } }
        b.tvLabelAccountInfo.performClick()
        assertEquals("출금 금액을 입력해 주세요.", ShadowToast.getTextOfLatestToast())
        b.etWithdrawRequestAmount.setText("42001")
        assertEquals("42,001원", b.etWithdrawRequestAmount.text.toString())
        b.tvLabelAccountInfo.performClick()
        assertEquals("출금 가능 금액을 초과하였습니다.", ShadowToast.getTextOfLatestToast())
        assertEquals(null, dialog<WithdrawRequestDialogBinding>())
        assertEquals(52000L, me.get("point_amount").asLong)
    }

    @Test fun withNoAccountOnFileTheGuideOffersTheCompanysAdmins() {
        me.addProperty("bank_code", 0)
        me.addProperty("account_num", "")
        val b = open().binding
        assertEquals("알 수 없는 오류가 발생했습니다. 등록된 출금 계좌가 없습니다.", await { ShadowToast.getTextOfLatestToast()?.takeIf { "계좌" in it } })
        b.tvLabelNoAccountGuide.performClick()
        val contacts = await { dialog<RecyclerButtonBinding>() }
        assertEquals(2, contacts.recyclerView.adapter!!.itemCount)
        // both contacts show in the dialog
        await { contacts.recyclerView.takeIf { it.height > 0 && it.childCount == 2 } }
    }

    /** The header: its action opens the history, its back closes the screen. */
    @Test fun theHeadersActionOpensTheHistoryAndItsBackGoesBack() {
        val screen = open()
        screen.findViewById<android.view.View>(R.id.layout_base_header_action).performClick()
        assertEquals(WithdrawHistoryActivity::class.java.name, await { shadowOf(screen).nextStartedActivity }.component!!.className)
        assertFalse(screen.isFinishing)
        screen.findViewById<android.view.View>(R.id.layout_base_header_back).performClick()
        await { screen.isFinishing.takeIf { it } }
        assertEquals(null, shadowOf(screen).nextStartedActivity)
    }

    @Test @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun theHistoryListsEachRequestWithItsState() {
        val repo = graph.koin.get<WithdrawRepository>()
        runBlocking {
            repo.requestWithdraw("국민은행", "123401234567", "홍길동", 5000, "첫번째").first()
            repo.requestWithdraw("국민은행", "123401234567", "홍길동", 7000, "").first()
        }

        val screen = Robolectric.buildActivity(WithdrawHistoryActivity::class.java).setup().get()
        val b = screen.binding
        await { b.rvHistoryList.adapter?.takeIf { it.itemCount == 2 } }
        assertEquals(android.view.View.GONE, b.rvWithdrawHistoryList.visibility)
        b.rvHistoryList.measure(0, 0); b.rvHistoryList.layout(0, 0, 1080, 1920)
        fun text(i: Int, id: Int) = b.rvHistoryList.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<android.widget.TextView>(id).text.toString()
        assertEquals("7,000원", text(0, R.id.tv_withdraw_history_withdraw_amount))
        assertEquals("신청", text(0, R.id.tv_withdraw_history_list_head))
        assertEquals("국민은행", text(0, R.id.tv_withdraw_history_bank_name))
        assertEquals("123401234567", text(0, R.id.tv_withdraw_history_account_num))
        assertEquals("5,000원", text(1, R.id.tv_withdraw_history_withdraw_amount))
        assertEquals("첫번째\n", text(1, R.id.tv_withdraw_history_memo))
        b.rvHistoryList.requestLayout()
        host.Host.save("withdraw-history", screen)
    }
}

/** Waits (up to 10 s) for a value, letting the main looper's clock run on meanwhile. */
fun <T : Any> await(read: () -> T?): T {
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        read()?.let { return it }
        Thread.sleep(20)
    }
    error("no value within 10 s")
}
