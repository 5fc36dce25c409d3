/*
 * Posts a card payment result log, sending the caller-built string map as its parameters through
 * the payment API's legacy object call.
 */
package app.payment

import java.util.HashMap

class SaveCardPaymentResultLogCoroutine(
  private val paymentRepository: PaymentRepository,
  private val params: Map<String, String>
) {
  suspend operator fun invoke() = paymentRepository
    .paymentApi
    .postLegacyObject(
      0,
      "wda_Order_CardPayResultSet2",
      params
    )
}
