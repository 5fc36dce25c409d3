/*
 * Fetches one order's current payment info through the payment API's default getPaymentInfo
 * helper.
 */
package app.payment

import payment.PaymentFullApi

class RequestPaymentInfoCoroutine(
  private val paymentRepository: PaymentRepository,
  private val orderId: Long
) {
  suspend operator fun invoke() = PaymentFullApi.PaymentApiDefaults.getPaymentInfo(paymentRepository.paymentApi, orderId)
}
