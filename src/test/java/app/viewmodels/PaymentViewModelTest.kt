/*
 * Pays part of a cash order through PaymentViewModel, then opens the order again to see the method
 * and the amount asked for change. Each call to open builds a new view model from the graph,
 * points it at the order and polls until editBlockFlow holds a method.
 */
package app.viewmodels

import app.payment.viewmodel.PaymentViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import payment.PaymentMethodType
import payment.TransactionType

/**
 * The pay method follows what the server says remains: an unpaid order keeps its own method,
 * a partly paid one is paid by division; the amount asked for is the remainder.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentViewModelTest {
    private val graph = AppGraph()

    @After fun tearDown() = graph.close()

    /**
     * Each call builds its own view model, so the second open does not reuse the first one's
     * values.
     */
    private fun open(orderId: Long): PaymentViewModel = graph.viewModel<PaymentViewModel>().apply {
        requestAmountLiveData.observeForever {}
        setOrderNid(orderId)
        val end = System.currentTimeMillis() + 10_000
        while (editBlockFlow.value == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(); Thread.sleep(20)
        }
        // One more idle runs tasks queued while the method was arriving, before the amount is
        // read.
        ShadowLooper.idleMainLooper()
    }

    @Test fun partPaymentTurnsTheOrderToDivision() {
        val order = graph.storeOrder(9004) // cash, 18000
        val vm = open(9004)
        assertEquals(PaymentMethodType.METHOD_TYPE_CASH, vm.editBlockFlow.value)
        assertEquals(18000, vm.requestAmountLiveData.value)

        // Worked numbers: 18000 owed minus 8000 paid in cash leaves 10000, the amount the reopened
        // order asks for.
        vm.setCashPayAmount(8000)
        vm.setTaxFreeAmount(0)
        // runBlocking waits for the suspend payment call to finish before the order is opened
        // again.
        runBlocking { vm.requestPayment(TransactionType.TYPE_APPROVE, order, null) }

        val again = open(9004)
        assertEquals(PaymentMethodType.METHOD_TYPE_DIVISION, again.editBlockFlow.value)
        assertEquals(10000, again.requestAmountLiveData.value)
    }
}
