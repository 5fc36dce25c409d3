package app.payment

import app.datastore.DataStoreManager
import app.localdb.coroutine.DeleteUnsentPaymentResult
import app.localdb.coroutine.LocalDBManager
import app.localdb.coroutine.SaveUnsentPaymentResult
import app.localdb.coroutine.UnsentPaymentResultSuspend
import app.binding.CoroutineErrorHandlers
import app.api.request
import melneren.driver.mobileapp.base.order.Order
import payment.PaymentMethodType
import driver.login.LoginInfo
import kotlinx.coroutines.withContext
import payment.PaymentFullApi
import payment.PaymentResult

class PaymentRepository(
  val paymentApi: PaymentFullApi,
  val loginInfo: LoginInfo,
  val localDBManager: LocalDBManager,
  val dataStoreManager: DataStoreManager
) {
  /**
   * Deletes the locally stored unsent result matching both the order ID and the DB row ID.
   */
  suspend fun updateLocalPayment(orderId: Long, dbRowId: Int) {
    // Runs with CoroutineErrorHandlers.defaultHandler added to the coroutine context.
    withContext(CoroutineErrorHandlers.defaultHandler) {
      DeleteUnsentPaymentResult(localDBManager, orderId, dbRowId)()
    }
  }

  /**
   * Stores the result locally as unsent, to be removed later by updateLocalPayment.
   */
  suspend fun saveLocalPayments(paymentResult: PaymentResult) {
    withContext(CoroutineErrorHandlers.defaultHandler) {
      SaveUnsentPaymentResult(localDBManager, paymentResult = paymentResult)()
    }
  }

  /**
   * The order's current payment info, and the change of its payment method, as flows for
   * OnBtnPayClickedCoroutine.
   */
  fun getPaymentInfo(orderId: Long) = request(RequestPaymentInfoCoroutine(this, orderId)::invoke)

  fun changePaymentType(order: Order, type: PaymentMethodType) =
    request(ChangePayMethodTypeCoroutine(this, order, type)::invoke)

  /**
   * The results stored by saveLocalPayments for the order, still waiting to be sent, and the
   * server's missing card-payment logs: RefreshPaymentJob resends both.
   */
  suspend fun getMissingLogs(orderId: Long): List<PaymentResult> =
    withContext(CoroutineErrorHandlers.defaultHandler) { UnsentPaymentResultSuspend(localDBManager, orderId)() }

  fun getPaymentMissingLogs(orderId: Long) = request(GetPaymentMissingLogListCoroutine(this, orderId)::invoke)
}
