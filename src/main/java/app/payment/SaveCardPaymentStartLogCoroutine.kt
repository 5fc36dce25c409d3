/*
 * Posts a card payment start log, sending the caller-built string map as its parameters through
 * the payment API's legacy inquiry call.
 */
package app.payment

import java.util.HashMap

class SaveCardPaymentStartLogCoroutine(
  private val paymentRepository: PaymentRepository,
  private val params: Map<String, String>,
) {
  suspend operator fun invoke() = paymentRepository
    .paymentApi
    .postLegacyInquiry(
      0,
      "wda_Order_CardPayStartLogSet3",
      params
    )
}
