package orderdetail.repository

import app.api.request
import app.binding.CoroutineErrorHandlers
import app.localdb.coroutine.LocalDBManager
import app.localdb.coroutine.UnsetDivisionPay
import app.notice2.LocationTracker
import driver.login.LoginInfo
import driver.order.info.OrderApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import melneren.driver.mobileapp.api.MelnerenAPICommonResponse
import melneren.driver.mobileapp.base.order.OrderRepository

class OrderDetailRepository(
    val orderDetailApi: OrderApiService,
    val loginInfo: LoginInfo,
    val localDBManager: LocalDBManager,
    val locationManager: LocationTracker
): OrderRepository() {

    /**
     * Clears the local division-pay record first, then builds the payment change request.
     */
    suspend fun changePaymentInfo(
        orderNo: Long,
        paymentDiv: Int,
        payMethod: Int,
        payAmt: Int
    ): Flow<MelnerenAPICommonResponse> {
        // withContext waits here, so the local step finishes before the request is made, whether
        // or not the returned flow later succeeds.
        withContext(CoroutineErrorHandlers.defaultHandler) { UnsetDivisionPay(localDBManager, orderNo)() }
        return request(ChangePaymentInfoRequest(this, orderNo, paymentDiv, payMethod, payAmt))
    }
}
