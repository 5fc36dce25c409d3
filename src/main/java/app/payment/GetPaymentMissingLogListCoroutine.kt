/*
 * Fetches the server's missing card-payment log list for one order id through the legacy list
 * call.
 */
package app.payment

class GetPaymentMissingLogListCoroutine(private val paymentRepository: PaymentRepository, private val orderId: Long) {
  suspend operator fun invoke() = paymentRepository
    .paymentApi
    .getLegacyList(0, "wda_Order_CardPayGetMissingLogList", orderId)
}
