package app.payment

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import app.viewmodels.AppGraph
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import payment.VanCompany
import java.io.File

/**
 * PENDING (not compiled): under Robolectric the screen never settles. ActivityController.setup()
 * idles the main looper, and the data binding of activity_payment (PaymentMethodBinding) keeps
 * posting its rebind frame callback (ViewDataBinding's rebind runnable through Choreographer), so the
 * idle never ends. The jobs' view-model side is covered in PaymentJobsTest.
 *
 * Issue 12, the payment screen as the order screen starts it (extra "orderId"), its view model from
 * the app's Koin modules, against the stand-in back-end.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentScreenTest {
    private val graph = AppGraph()
    private val app: Application = RuntimeEnvironment.getApplication()

    @After fun tearDown() = graph.close()

    private fun <T> blocking(block: suspend kotlinx.coroutines.CoroutineScope.() -> T): T = runBlocking { withTimeout(10_000, block) }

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
        assertEquals(app.getString(R.string.remain_amount_format, "18,000\uc6d0"), b.remainAmountLabel.text.toString())
        assertEquals(listOf("KSNET", "KICC", "KIS", "NICE"), (0 until b.remainAmountSpinner.adapter.count).map { b.remainAmountSpinner.adapter.getItem(it) })
        assertFalse(b.spinnerInstallment1.isEnabled) // installments from 50,000 only
        assertFalse(screen.isFinishing)

        val assigned = launch(9003).get() // not picked up yet
        await("closed") { assigned.isFinishing }
    }

    @Test fun missingVanAppIsToldSavedAsNotPaidAndTheStoreOpened() {
        val store = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=kr.co.kicc.ecm")).addCategory(Intent.CATEGORY_DEFAULT)
        shadowOf(app.packageManager).addResolveInfoForIntent(store, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.vending"; name = "Store" }
        })
        shadowOf(app).checkActivities(true)
        val screen = launch(9004).get()
        val vm = screen.eventSource
        await("vans") { vm.vanListFlow.value != null }
        vm.selectedVan.value = vm.vanListFlow.value!!.first { it.vanCompanyId == VanCompany.VAN_KICC.code }
        screen.binding.typeCardButton.performClick()
        (screen.binding.btnPay as AppCompatButton).performClick()

        await("store opened") { shadowOf(app).peekNextStartedActivity()?.data == store.data }
        assertEquals(app.getString(R.string.no_payment_app_installed), ShadowToast.getTextOfLatestToast())
        // the request is closed on the server as not paid: nothing is left to resend, nothing paid
        assertTrue(blocking { vm.repository.getPaymentMissingLogs(9004).first().isEmpty() })
        assertEquals(18000, blocking { vm.repository.getPaymentInfo(9004).first().remainAmount })
    }

    @Test fun receiptImageIsSharedThroughTheFileProvider() {
        val screen = launch(8001).get() // done, paid by card
        val vm = screen.eventSource
        await("approvals") { vm.taxFreeChargeList.value?.isNotEmpty() == true }
        vm.showReceipt(vm.taxFreeChargeList.value!!.single())
        await("receipt dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_send_receipt).performClick()

        await("shared") { shadowOf(screen).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
        val share = shadowOf(screen).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        val image = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("herodv.melneren.driver.mobileapp.provider", image.authority)
        assertTrue(File(app.filesDir, image.lastPathSegment!!).length() > 0)
    }
}
