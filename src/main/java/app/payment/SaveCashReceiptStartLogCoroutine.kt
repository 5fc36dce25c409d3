/*
 * Posts a cash receipt start log, sending the caller-built string map as its parameters through
 * the payment API's legacy status call.
 */
package app.payment

import java.util.HashMap

class SaveCashReceiptStartLogCoroutine(
  private val paymentRepository: PaymentRepository,
  private val params: Map<String, String>,
) {
  suspend operator fun invoke() = paymentRepository
    .paymentApi
    .postLegacyStatus(
      0,
      "wda_Order_CashReceiptStartLogSet2",
      params
    )
}
