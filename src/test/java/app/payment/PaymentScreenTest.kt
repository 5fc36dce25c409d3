package app.payment

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import app.viewmodels.AppGraph
import app.viewmodels.waitUntil
import herodv.melneren.driver.mobileapp.R
import melneren.driver.mobileapp.payment.view.PaymentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import android.app.Activity
import android.widget.Spinner
import app.socket.SocketConnection
import org.koin.core.qualifier.named
import vanapp.KiccApp
import vanapp.KisApp
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import payment.TransactionType

/**
 * The payment screen as the order screen starts it (extra "orderId"), its view model from
 * the app's Koin modules, against the stand-in back-end.
 * The screen's catch of a missing van app needs Robolectric's checkActivities, which
 * fails on the pom's guava 31.1-android (no ImmutableList.toImmutableList); PaymentJobsTest keeps its view-model side.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaymentScreenTest {
    private val graph = AppGraph()
    private val app: Application = RuntimeEnvironment.getApplication()

    @After fun tearDown() = graph.close()

    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out: $what" }
            ShadowLooper.idleMainLooper(); Thread.sleep(20)
        }
    }

    private fun launch(orderId: Long): ActivityController<PaymentActivity> {
        graph.storeOrder(orderId)
        val intent = Intent(app, PaymentActivity::class.java).putExtra("orderId", orderId)
        return Robolectric.buildActivity(PaymentActivity::class.java, intent).setup()
    }

    @Test fun payableOrderShowsItsRemainderAndVansAndOtherOrdersClose() {
        val screen = launch(9004).get() // picked up, cash 18,000
        val b = screen.binding
        await("payment info") { b.remainAmountSpinner.adapter != null && b.remainAmountLabel.text.isNotEmpty() }
        assertTrue(b.remainAmountLabel.text.endsWith("18,000\uc6d0"))
        assertEquals(listOf("KSNET", "KICC", "KIS", "NICE"), (0 until b.remainAmountSpinner.adapter.count).map { b.remainAmountSpinner.adapter.getItem(it) })
        assertFalse(b.spinnerInstallment1.isEnabled) // installments from 50,000 only
        assertFalse(screen.isFinishing)

        val assigned = launch(9003).get() // not picked up yet
        await("closed") { assigned.isFinishing }
    }

    // the company's pay-type edit block keeps a cash order on cash: its card button is off
    @Test fun thePayTypeEditBlockLeavesTheOrdersOwnMethodOn() {
        graph.loginInfo.permissionFlags.value = driver.login.LoginInfo.LoginFlag.CUSTOMER_PAY_TYPE_EDIT_BLOCK.bit
        val screen = launch(9004).get()
        await("button states") { screen.eventSource.payTypeButtonStates.value != null }
        assertTrue(screen.findViewById<View>(R.id.btnTypeCash).isEnabled)
        assertFalse(screen.findViewById<View>(R.id.btnTypeCard).isEnabled)
        host.Host.save("payment-pay-type-blocked", screen)
    }

    // the picture shared is the whole receipt page
    @Test fun receiptImageIsSharedThroughTheFileProvider() {
        val screen = launch(8001).get() // done, paid by card
        val vm = screen.eventSource
        await("approvals") { vm.taxFreeChargeList.value?.isNotEmpty() == true }
        vm.showReceipt(vm.taxFreeChargeList.value!!.single())
        await("receipt dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val page = ShadowDialog.getLatestDialog().findViewById<View>(R.id.receiptArea)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_send_receipt).performClick()

        await("shared") { shadowOf(screen).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
        val share = shadowOf(screen).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        val image = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("herodv.melneren.driver.mobileapp.provider", image.authority)
        val picture = android.graphics.BitmapFactory.decodeFile(File(app.filesDir, image.lastPathSegment!!).path)
        assertEquals(page.width to page.height, picture.width to picture.height)
        assertTrue(page.height > 400)
    }

    /** The socket logged in, so the back-end's pushes of order changes reach the phone's database. */
    private fun socketLoggedIn() {
        val socket = graph.koin.get<SocketConnection>(named("socket"))
        socket.disconnect()
        await("socket login") { socket.loggedIn }
    }

    /** Order 9004's payment screen, its socket logged in, where the driver pays by card through KICC: the request KICC is asked. */
    private fun cardPaidThroughKicc(): Pair<PaymentActivity, Intent> {
        socketLoggedIn()
        val screen = launch(9004).get()
        screen.chooseVan("KICC")
        screen.findViewById<View>(R.id.btnTypeCard).performClick()
        screen.findViewById<View>(R.id.btnPay).performClick()
        await("KICC asked") { shadowOf(screen).peekNextStartedActivityForResult() != null }
        return screen to shadowOf(screen).nextStartedActivityForResult.intent
    }

    // A card payment saved on the back-end changes the order, whose push reloads the
    // open screen's payment info; at 0 remaining it closes. One tap pays once.
    @Test fun cardPaymentClosesTheOpenScreenAtZero() {
        val (screen, request) = cardPaidThroughKicc()
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, KiccApp.answer(request))
        await("closed") { screen.isFinishing }
        await("one payment listed") { screen.eventSource.taxFreeChargeList.value?.size == 1 }
        assertEquals(null, shadowOf(screen).peekNextStartedActivityForResult())
        // the order's push after the save does not send the answer again (no "send failed", nothing kept)
        settle()
        assertEquals(null, ShadowDialog.getLatestDialog())
        assertTrue(runBlocking { screen.eventSource.repository.getMissingLogs(9004) }.isEmpty())
    }

    /** Lets the app run on a while (pushes, reloads), for what must not happen. */
    private fun settle() = repeat(30) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }

    // 5,000 of 18,000 in cash as a part: one tap stores one payment, and the new
    // remainder shows under "결제할 금액"
    @Test fun aCashPartPaysOnceAndItsRemainderShows() {
        socketLoggedIn()
        val screen = launch(9004).get()
        await("payment info") { screen.eventSource.receiptLiveData.value != null }
        screen.findViewById<View>(R.id.btnTypeDivision).performClick()
        screen.findViewById<View>(R.id.payment_slot_11).performClick() // the part in cash
        screen.findViewById<EditText>(R.id.payment_slot_12).setText("5000")
        screen.findViewById<View>(R.id.btnPay).performClick()
        await("paid") { screen.eventSource.taxFreeChargeList.value?.size == 1 }
        settle()
        assertEquals(13000, runBlocking { screen.eventSource.repository.getPaymentInfo(9004).first() }.remainAmount)
        assertEquals(1, screen.eventSource.taxFreeChargeList.value!!.size)
        assertEquals("\ub0a8\uc740 \uae08\uc561 13,000\uc6d0", screen.findViewById<TextView>(R.id.labelPaymentTotalPrice).text.toString())
        host.Host.save("payment-cash-part", screen)
    }

    // A card request the van app never answered comes back as old: the warning's 취소 stops,
    // its 확인 goes on to the van app, once
    @Test fun theOldRequestWarningGoesOnWithOkAndStopsWithCancel() {
        val (screen, _) = cardPaidThroughKicc() // and never answered
        fun warning(): android.app.Dialog {
            Thread.sleep(600) // the pay button drops a tap within half a second of the last
            screen.findViewById<View>(R.id.btnPay).performClick()
            await("warning") { ShadowDialog.getLatestDialog()?.isShowing == true }
            return ShadowDialog.getLatestDialog().also { ShadowDialog.reset() }
        }
        warning().findViewById<TextView>(R.id.dialog_common_alert_4).also { assertEquals("\ucde8\uc18c", it.text.toString()) }.performClick()
        settle()
        assertEquals(null, shadowOf(screen).peekNextStartedActivityForResult())
        warning().findViewById<TextView>(R.id.dialog_common_alert_3).also { assertEquals("\ud655\uc778", it.text.toString()) }.performClick()
        await("KICC asked again") { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val request = shadowOf(screen).nextStartedActivityForResult.intent
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, KiccApp.answer(request))
        await("closed") { screen.isFinishing }
        settle()
        assertEquals(null, shadowOf(screen).peekNextStartedActivityForResult())
    }

    // Each payment type shows its own controls only
    @Test fun eachPaymentTypeShowsItsOwnControls() {
        val screen = launch(9004).get()
        await("payment info") { screen.eventSource.receiptLiveData.value != null }
        // the card's instalments, the cash hint, the division's method, amount and card instalments
        val controls = listOf(R.id.spinnerInstallment1, R.id.labelCashHint1, R.id.rgDivisionPaymentType, R.id.payment_slot_12, R.id.spinnerInstallment2)
        fun showing(vararg shown: Boolean) = await("shown: ${shown.toList()}") { controls.map { screen.findViewById<View>(it).isShown } == shown.toList() }
        screen.findViewById<View>(R.id.btnTypeCard).performClick()
        showing(true, false, false, false, false)
        assertFalse(screen.findViewById<View>(R.id.payment_slot_6).isShown || screen.findViewById<View>(R.id.payment_slot_8).isShown)
        host.Host.save("payment-card", screen)
        screen.findViewById<View>(R.id.btnTypeCash).performClick()
        showing(false, true, false, false, false)
        screen.findViewById<View>(R.id.btnTypeDivision).performClick()
        screen.findViewById<View>(R.id.payment_slot_10).performClick() // the part by card
        showing(false, false, true, true, true)
        host.Host.save("payment-division-card", screen)
    }

    /** The first row of the screen's list of payments made. */
    private fun PaymentActivity.firstPaymentRow(): View {
        val list = findViewById<RecyclerView>(R.id.rvPayList)
        await("payment row") { list.childCount > 0 }
        return list.getChildAt(0)
    }

    // 5,000 of 18,000 paid in cash; on the open screen the driver opens the row's cash
    // receipt form, picks the type and number and issues it through KIS.
    @Test fun cashReceiptIsIssuedFromThePaymentRow() {
        socketLoggedIn()
        val controller = launch(9004)
        val screen = controller.get()
        screen.chooseVan("KIS")
        screen.eventSource.apply { // paid elsewhere: 5,000 in cash
            setCashPayAmount(5000)
            runBlocking { changePayMethodType(paymentInfoFlow.first(), TransactionType.TYPE_APPROVE, null) }
        }
        val row = screen.firstPaymentRow()
        // a brand order's (the seed's 9004) first cash row offers the receipt
        val issue = row.findViewById<TextView>(R.id.btnExtraFunction)
        assertTrue(issue.isShown)
        assertEquals(app.getString(R.string.payment_issue_cash_receipt), issue.text.toString())
        issue.performClick()
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.layCashReceipt).visibility)
        row.findViewById<View>(R.id.rbCashReceiptTypeConsumer).performClick()
        row.findViewById<EditText>(R.id.etCashReceiptNumber).setText("01012345678")
        row.findViewById<View>(R.id.btnIssueCashReceipt).performClick()
        await("KIS asked") { shadowOf(screen).peekNextStartedActivity() != null }
        val request = shadowOf(screen).nextStartedActivity
        assertEquals("01012345678", request.getStringExtra("cashReceiptPhoneNo"))

        // KIS answers by broadcast; the screen's receivers bring the answer back to the screen
        app.sendBroadcast(KisApp.answer(request))
        await("answer") { shadowOf(screen).peekNextStartedActivity() != null }
        controller.newIntent(shadowOf(screen).nextStartedActivity)
        await("receipt issued") {
            screen.firstPaymentRow().findViewById<TextView>(R.id.btnExtraFunction).text == app.getString(R.string.payment_send_receipt)
        }
        // one tap, one request: the order's push after the save asks KIS nothing more, and the
        // driver's refresh of the payments finds nothing missing
        settle()
        assertEquals(null, shadowOf(screen).peekNextStartedActivity())
        screen.findViewById<View>(R.id.btnRefreshPayment).performClick()
        await("refreshed") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.card_pay_missing_log_not_found_warning) }
        host.Host.save("payment-cash-receipt-issued", screen)
    }

    // 5,000 of 18,000 paid by card through KICC; the driver cancels it from its row on
    // the open screen: the cancel goes to KICC and, once answered, the whole 18,000 is due again.
    @Test fun kiccCardPaymentIsCancelledFromItsRow() {
        socketLoggedIn()
        val screen = launch(9004).get()
        screen.chooseVan("KICC")
        screen.eventSource.apply {
            onTypeDivisionClick(); paymentTypeSelection.value = payment.PaymentMethodType.METHOD_TYPE_CARD
            setCashPayAmount(5000); setTaxFreeAmount(0); payClicked()
        }
        await("KICC asked") { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val pay = shadowOf(screen).nextStartedActivityForResult.intent
        shadowOf(screen).receiveResult(pay, Activity.RESULT_OK, KiccApp.answer(pay))
        await("paid") { screen.eventSource.receiptLiveData.value?.remainAmount == 13000 }

        screen.firstPaymentRow().findViewById<View>(R.id.btnStartCancelPayment).performClick()
        await("KICC asked to cancel") { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val cancel = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals("credit_cancel", cancel.getStringExtra("TRAN_TYPE"))
        shadowOf(screen).receiveResult(cancel, Activity.RESULT_OK, KiccApp.answer(cancel))
        await("cancelled") { screen.eventSource.receiptLiveData.value?.remainAmount == 18000 }
        await("listed as cancelled") { screen.eventSource.taxFreeChargeList.value?.singleOrNull()?.payRequestType == 2 }
        assertEquals(null, shadowOf(screen).peekNextStartedActivityForResult()) // cancelled once
    }
}

/** Once the payment screen shows its payment info, the driver picks the van in its van spinner (which tells its listener at its next layout). */
fun PaymentActivity.chooseVan(name: String) {
    val vans = findViewById<Spinner>(R.id.spinnerVan)
    waitUntil("payment info and vans") { eventSource.receiptLiveData.value != null && vans.adapter != null }
    vans.setSelection((0 until vans.adapter.count).first { vans.adapter.getItem(it) == name })
    waitUntil("$name chosen") { eventSource.selectedVan.value?.vanName == name }
}
