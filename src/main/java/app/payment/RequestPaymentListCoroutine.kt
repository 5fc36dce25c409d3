/*
 * Fetches the approved payments for one order id from the payment API.
 */
package app.payment

class RequestPaymentListCoroutine(
  private val paymentRepository: PaymentRepository,
  private val orderId: Long
) {
  suspend operator fun invoke() = paymentRepository
    .paymentApi
    .getApprovedPayments(0, "wda_Order_PaymentApprovalList", orderId)
}
