package orderdetail.repository

import app.api.request
import app.binding.CoroutineErrorHandlers
import app.localdb.coroutine.LocalDBManager
import app.localdb.coroutine.UnsetDivisionPay
import app.notice2.LocationTracker
import driver.login.LoginInfo
import driver.order.info.OrderApiService
import app.overlay.OrderDetailRunningOverlay
import kotlinx.coroutines.flow.Flow
import melneren.driver.mobileapp.api.retrofit.APIParseResult
import melneren.driver.mobileapp.base.order.Order
import melneren.driver.mobileapp.payment.model.PaymentInfo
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

    /**
     * Arrival at the pickup place: the procedure goes in the __pr header, the device position as
     * locate_crypt_x (longitude) and locate_crypt_y (latitude), destSan as the info memo.
     */
    suspend fun updateArrivalLocation(actionDiv: Int, method: String, orderNo: Long, lat: Double, log: Double, destSan: String) =
        orderDetailApi.updateArrivalLocation(actionDiv, method, orderNo, log, lat, destSan)

    /**
     * Changes the order's destination: san is the locate type, gaddr the place name, daddr the lot
     * address, lotAddr the road address and doorPhoto the arrival memo.
     */
    suspend fun updateLocateInfo(
        actionDiv: Int, method: String, orderNo: Long, san: Int, gaddr: String, daddr: String,
        lotAddr: String, lat: Double, log: Double, doorPhoto: String
    ) = orderDetailApi.updateLocateInfo(actionDiv, method, orderNo, san, gaddr, daddr, lotAddr, log, lat, doorPhoto)

    /** The head order and the orders bound to it, from the local database. */
    fun getRunningOrders(headOrderId: Long): Flow<List<Order>> =
        localDBManager.orderDao.observeBoundOrders(headOrderId)

    /** One shop/customer overlay per running order of this driver. */
    fun observeTrackingOverlays(): Flow<List<OrderDetailRunningOverlay>> =
        RunningOrdersFlow(localDBManager.orderDao.observeRunningOrders(loginInfo.driverId))

    /** The order's payment info, or null when the request fails. */
    suspend fun getPaymentInfo(orderId: Long): PaymentInfo? =
        (RemainAmountCoroutine(this, orderId)() as? APIParseResult.Success)?.data

    /** The address format chosen in the settings, for addresses copied from the screen. */
    fun getAddressFormat(): ordertypes.AddressSearchType = getCurrentState()

    /** The login info, under the name the order detail layout reads it by. */
    val loginData: LoginInfo get() = loginInfo

    /** The stored settings the order detail screen reads (its font scale). */
    fun getSettings(): Settings = Settings(stateProvider)

    class Settings(private val store: app.datastore.DataStoreManager) {
        /** The stored font size level, a FontScale id. */
        fun getFontScale(): Int = store.currentOrderListFontSizeLevel()
    }
}
