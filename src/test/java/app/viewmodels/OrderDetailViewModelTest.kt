/*
 * Checks the next-step text that OrderDetailViewModel offers for two stored orders: pickup for
 * 9003 and payment for 9004.
 */
package app.viewmodels

import app.orderdetail.viewmodel.OrderDetailViewModel
import herodv.melneren.driver.mobileapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The next-step button follows the order's state: pickup once assigned, payment while money is owed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrderDetailViewModelTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own AppGraph, and tearDown
     * closes it.
     */
    private val graph = AppGraph()

    @After fun tearDown() = graph.close()

    private fun buttonText(orderId: Long): String {
        graph.storeOrder(orderId)
        val vm = graph.viewModel<OrderDetailViewModel>()
        // The empty lambda is an active observer; it ignores what it receives, and the test reads
        // value directly.
        vm.buttonInfoCombined.observeForever {}
        vm.setHeadOrderId(orderId)
        // Waits up to 10 s, running main-looper tasks between 20 ms sleeps. If no value comes, the
        // !! below fails with a NullPointerException instead of a timeout message.
        val end = System.currentTimeMillis() + 10_000
        while (vm.buttonInfoCombined.value == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(); Thread.sleep(20)
        }
        return vm.buttonInfoCombined.value!!.nextStepText
    }

    @Test fun assignedOrderOffersPickupAndPickedUpCashOrderOffersPayment() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(app.getString(R.string.btn_pickup), buttonText(9003))
        assertEquals(app.getString(R.string.btn_payment), buttonText(9004))
    }
}
