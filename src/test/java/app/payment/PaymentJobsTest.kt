/*
 * Exercises PaymentViewModel's payment flows on orders 9004 and 8001 through AppGraph, which
 * builds the view model and the server and is closed after each test. open() stores the order,
 * observes the view model's LiveData and waits for the first payment info. A test then picks a van
 * and a pay method, calls payClicked, reads the request intent from the event stream, feeds the
 * matching app's answer back and polls the server-side remainder. Polling idles the main looper so
 * posted work and LiveData updates run between checks. The remainder of 18,000 drops to 0 on
 * payment and returns to 18,000 on cancellation.
 */
package app.payment

import android.app.Activity
import android.content.Intent
import app.binding.StartActivityRequest
import app.payment.viewmodel.PaymentViewModel
import app.viewmodels.AppGraph
import app.viewmodels.next
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import payment.VanCompany
import vanapp.KiccApp
import vanapp.KisApp
import vanapp.NiceApp
import app.binding.DialogOptions
import app.binding.Toast
import app.payment.viewmodel.ParsePaymentResult
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.flow.channelFlow
import org.junit.Assert.assertNotNull
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import payment.CashReceiptType
import payment.InstallmentPeriod
import payment.PaymentResult
import payment.PaymentResultReceivers

/**
 * The payment jobs through the payment view model as Koin builds it, against the
 * stand-in back-end, with the card-terminal apps' stand-ins (stubs/vanapp) answering.
 * Order 9004 is picked up, paid in cash on delivery: 18,000 of which 2,000 tax free.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentJobsTest {
    private val graph = AppGraph()

    @After fun tearDown() = graph.close()

    /**
     * Runs a suspending block on this thread and fails it with a timeout after 10 s.
     */
    private fun <T> blocking(block: suspend kotlinx.coroutines.CoroutineScope.() -> T): T = runBlocking { withTimeout(10_000, block) }

    /**
     * Polls done every 20 ms, idling the main looper between checks, and fails with the given
     * label after 10 s.
     */
    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out: $what" }
            ShadowLooper.idleMainLooper(); Thread.sleep(20)
        }
    }

    /** The view model as the payment screen opens it: order, its payment info and its vans. */
    private fun open(orderId: Long): PaymentViewModel = graph.viewModel<PaymentViewModel>().apply {
        graph.storeOrder(orderId)
        // Forever-observers keep each LiveData active so it holds its latest value for the
        // assertions.
        vanListFlow.observeForever {}
        taxFreeChargeList.observeForever {}
        receiptLiveData.observeForever {}
        paymentInfo.observeForever {}
        requestAmountLiveData.observeForever {}
        // setOrderNid is called after the observers are attached; the wait below needs the edit
        // block, the vans and the approvals all loaded.
        setOrderNid(orderId)
        await("payment info") { editBlockFlow.value != null && vanListFlow.value != null && taxFreeChargeList.value != null }
    }

    /**
     * Reads the remainder fresh from the repository instead of from the view model's held state.
     */
    private fun PaymentViewModel.remain() = blocking { repository.getPaymentInfo(9004).first().remainAmount }

    private fun PaymentViewModel.use(van: VanCompany) {
        // Matches the van by its company code; a van missing from the list throws
        // NoSuchElementException.
        selectedVan.value = vanListFlow.value!!.first { it.vanCompanyId == van.code }
    }

    /** The card-terminal app's request the screen is asked to start. */
    private fun PaymentViewModel.vanRequest(): Intent = event<StartActivityRequest>().intent

    @Test fun cardPaymentThroughTheVanAppPaysTheOrder() {
        val vm = open(9004)
        vm.use(VanCompany.VAN_KICC)
        vm.onTypeCardClick()
        vm.payClicked()
        val request = vm.vanRequest()
        // The card request carries the full 18,000 as a string extra.
        assertEquals("18000", request.getStringExtra("TOTAL_AMOUNT"))

        vm.handlePaymentAppResult(KiccApp.answer(request), Activity.RESULT_OK)
        // Polls until the saved result brings the remainder to 0.
        await("result saved") { vm.remain() == 0 }

        val again = open(9004)
        // A fresh view model on the paid order shows nothing left to request and one approval with
        // a card name, and its paymentFinishedFlow emits.
        assertEquals(0, again.requestAmountLiveData.value)
        assertTrue(again.taxFreeChargeList.value!!.single().cardName.isNotEmpty())
        blocking { again.paymentFinishedFlow.first() }
    }

    /** The next view event of the given kind, passing over the others. */
    private inline fun <reified T> PaymentViewModel.event(): T {
        // Looks at up to 10 events and returns the first of type T; any other events read along
        // the way are consumed.
        repeat(10) { val e = eventFlow.next(); if (e is T) return e }
        error("no ${T::class.simpleName}")
    }

    @Test fun cardChecksStopThePaymentBeforeTheVanApp() {
        val app = RuntimeEnvironment.getApplication()
        val vm = open(9004)
        vm.use(VanCompany.VAN_KICC)
        vm.onTypeCardClick()
        vm.selectInstallment(InstallmentPeriod.INSTALLMENT_3) // 18,000 is below 50,000
        vm.payClicked()
        // The installment check fails before any van request is made, and its Toast is the next
        // one emitted.
        assertEquals(app.getString(R.string.cannot_set_installment_warning), vm.event<Toast>().message)
        // a part of 17,000 would leave 1,000 for the 2,000 still tax free
        vm.selectInstallment(InstallmentPeriod.INSTALLMENT_1)
        // Paying 17,000 in cash leaves 1,000 for the other part, less than the 2,000 that must
        // stay tax free, hence the second toast.
        vm.onTypeDivisionClick(); vm.setCashPayAmount(17000); vm.setTaxFreeAmount(0)
        vm.payClicked()
        assertEquals(app.getString(R.string.illegal_taxfree_cost_not_enought), vm.event<Toast>().message)

        // paid elsewhere meanwhile: the screen takes the new payment info and asks to try again
        val other = open(9004)
        other.setCashPayAmount(5000); other.setTaxFreeAmount(0)
        // A second view model pays 5,000 in cash, so the server's remainder becomes 13,000 while
        // vm still holds 18,000.
        blocking { other.changePayMethodType(other.paymentInfoFlow.first(), payment.TransactionType.TYPE_APPROVE, null) }
        // vm's stale payment info is refused with a toast, and its receipt reloads to 18,000 minus
        // 5,000, which is 13,000.
        vm.payClicked()
        assertEquals("\uc7a0\uc2dc\ud6c4 \ub2e4\uc2dc \uc2dc\ub3c4\ud574\uc8fc\uc138\uc694.", vm.event<Toast>().message)
        await("new payment info") { vm.receiptLiveData.value?.remainAmount == 13000 }
    }

    @Test fun resultTheServerCannotTakeIsKeptOnThePhone() {
        val vm = open(9004)
        vm.use(VanCompany.VAN_KICC)
        vm.onTypeCardClick()
        vm.payClicked()
        val answer = KiccApp.answer(vm.vanRequest())
        // Closing the server between the request and the answer makes saving the result fail.
        graph.backend.close() // the server can't be reached when the answer comes

        vm.handlePaymentAppResult(answer, Activity.RESULT_OK)
        assertNotNull(vm.event<DialogOptions>().message)
        // The failed result is kept on the phone as one missing log, with the full 18,000 and
        // result code "0000" from KiccApp's answer.
        val kept = blocking { vm.repository.getMissingLogs(9004) }.single()
        assertEquals(18000, kept.totalAmount)
        assertEquals("0000", kept.resultCode)
    }

    @Test fun cashPaymentAndItsReceiptThroughTheVanApp() {
        val app = RuntimeEnvironment.getApplication()
        val vm = open(9004)
        vm.onTypeCashClick()
        // Cash needs no van app, so payClicked alone pays the remainder.
        vm.payClicked()
        await("cash paid") { vm.remain() == 0 }

        val again = open(9004)
        again.use(VanCompany.VAN_KIS)
        val cash = again.taxFreeChargeList.value!!.single()
        // The cash approval's payMethodType is 0.
        assertEquals(0, cash.payMethodType)
        again.issueCashReceipt("01012345678", cash, CashReceiptType.TYPE_CONSUMER)
        val request = again.vanRequest()
        // KIS takes the receipt amount as an int extra, unlike KICC's string TOTAL_AMOUNT.
        assertEquals(18000, request.getIntExtra("amount", 0))

        // KIS answers by broadcast; the receivers hand it to the payment screen
        val screen = org.robolectric.Robolectric.buildActivity(Activity::class.java).setup().get()
        // The receivers are registered on a real Activity so they can forward the broadcast; the
        // looper is idled to deliver it before they are unregistered.
        val receivers = PaymentResultReceivers(screen).apply { register() }
        app.sendBroadcast(KisApp.answer(request))
        ShadowLooper.idleMainLooper()
        receivers.unregister()
        // The receivers start the screen with the answer and put the van in the "van" extra, which
        // is handed to handleVan as the screen would do.
        val toScreen = shadowOf(screen).nextStartedActivity
        again.handleVan(toScreen, toScreen.getSerializableExtra("van") as VanCompany)

        // Polls until the server's approval list for 9004 shows a receipt number on its single
        // approval; the cast fails if the call did not succeed.
        await("receipt issued") {
            blocking { again.repository.paymentApi.getApprovedPayments(0, "wda_Order_PaymentApprovalList", 9004) }
                .let { it as melneren.driver.mobileapp.api.retrofit.APIParseResult.Success }.data.single().cashReceiptNum != null
        }
        // Issuing a receipt leaves the remainder at 0.
        assertEquals(0, again.remain())
    }

    @Test fun cardPaymentIsCancelledThroughTheVanApp() {
        val vm = open(9004)
        vm.use(VanCompany.VAN_NICE_MELNEREN)
        vm.onTypeCardClick()
        vm.payClicked()
        // NICE's answer goes straight to handleVan rather than through handlePaymentAppResult.
        vm.handleVan(NiceApp.answer(vm.vanRequest()), VanCompany.VAN_NICE_MELNEREN)
        await("card paid") { vm.remain() == 0 }

        val again = open(9004)
        val card = again.taxFreeChargeList.value!!.single()
        again.cancelPayment(card)
        val cancel = again.vanRequest()
        // The cancel request carries "gubun" 0400 in its data URI, with the card approval's number
        // as "appNo".
        assertEquals("0400", cancel.data!!.getQueryParameter("gubun"))
        assertEquals(card.approvalNumber, cancel.data!!.getQueryParameter("appNo"))
        again.handleVan(NiceApp.answer(cancel), VanCompany.VAN_NICE_MELNEREN)
        // After the cancel answer the remainder returns to the full 18,000.
        await("cancelled") { again.remain() == 18000 }
    }

    @Test fun cashWithoutReceiptIsCancelledDirectly() {
        val vm = open(9004)
        vm.onTypeCashClick()
        vm.payClicked()
        await("cash paid") { vm.remain() == 0 }

        val again = open(9004)
        // A cash approval with no receipt is cancelled without a van request; only the remainder
        // shows the result.
        again.cancelPayment(again.taxFreeChargeList.value!!.single())
        await("cancelled") { again.remain() == 18000 }
    }

    @Test fun refreshResendsResultsKeptOnThePhoneAndFetchesMissingLogs() {
        val vm = open(9004)
        vm.use(VanCompany.VAN_KICC)
        vm.onTypeCardClick()
        vm.payClicked()
        val answer = KiccApp.answer(vm.vanRequest())
        // the answer is parsed and kept on the phone, as when saving it failed
        val kept = blocking { channelFlow<PaymentResult> { ParsePaymentResult(answer, VanCompany.VAN_KICC, vm)(this) }.first() }
        blocking { vm.repository.saveLocalPayments(kept) }

        // refreshPayment sends the kept result to the server, which brings the remainder to 0, and
        // reports it in a toast.
        vm.refreshPayment()
        await("resent") { vm.remain() == 0 }
        assertEquals("1\uac74\uc758 \ub204\ub77d\ub41c \uacb0\uc81c\ub0b4\uc5ed\uc744 \ucc3e\uc544 \ucc98\ub9ac\ud588\uc2b5\ub2c8\ub2e4.", vm.event<Toast>().message)
        // Once the result is resent, 9004 has no missing logs left.
        assertTrue(blocking { vm.repository.getMissingLogs(9004) }.isEmpty())
    }

    @Test fun openingLoadsTheVansTheApprovalsAndTheRemainder() {
        val vm = open(8001) // delivered, paid by card
        // The vans come in this order: KSNET, KICC, KIS, NICE.
        assertEquals(listOf("KSNET", "KICC", "KIS", "NICE"), vm.vanListFlow.value!!.map { it.vanName })
        assertEquals("\uad6d\ubbfc\uce74\ub4dc", vm.taxFreeChargeList.value!!.single().cardName)
        assertEquals(0, vm.requestAmountLiveData.value)
    }

    @Test fun missingVanAppLeavesTheRequestSavedAsNotPaid() {
        val vm = open(9004)
        vm.use(VanCompany.VAN_KICC)
        vm.onTypeCardClick()
        vm.payClicked()
        val request = vm.vanRequest()
        // payClicked has already recorded the request as one missing log before any app answers.
        assertEquals(1, blocking { vm.repository.getPaymentMissingLogs(9004).first() }.size)

        // what the screen does when no app answers the request: save it as not paid, then the store
        var storeOpened = false
        // With no app to answer, the request is saved as not paid, which clears the missing log;
        // the callback then stands for opening the store.
        vm.saveNoPaymentResult(VanCompany.VAN_KICC, request) { storeOpened = true }
        await("store opened") { storeOpened }
        assertTrue(blocking { vm.repository.getPaymentMissingLogs(9004).first() }.isEmpty())
        // The remainder stays at 18,000.
        assertEquals(18000, vm.remain())
    }
}
