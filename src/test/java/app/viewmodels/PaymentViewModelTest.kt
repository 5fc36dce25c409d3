package app.viewmodels

import app.payment.viewmodel.PaymentViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import payment.PaymentMethodType

/** An unpaid order keeps its own pay method; the amount asked for is what the server says remains. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentViewModelTest {
    private val graph = AppGraph()

    @After fun tearDown() = graph.close()

    @Test fun unpaidCashOrderKeepsCashAndAsksTheRemainder() {
        graph.storeOrder(9004) // cash, 18000
        val vm = graph.koin.get<PaymentViewModel>()
        vm.requestAmountLiveData.observeForever {}
        vm.setOrderNid(9004)
        val end = System.currentTimeMillis() + 10_000
        while (vm.editBlockFlow.value == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(); Thread.sleep(20)
        }
        ShadowLooper.idleMainLooper()
        assertEquals(PaymentMethodType.METHOD_TYPE_CASH, vm.editBlockFlow.value)
        assertEquals(18000, vm.requestAmountLiveData.value)
    }
}
