/*
 * Posts a cash receipt result log, sending the caller-built string map as its parameters through
 * the payment API's legacy update call.
 */
package app.payment

import java.util.HashMap

class SaveCashReceiptResultLogCoroutine(
  private val paymentRepository: PaymentRepository,
  private val params: Map<String, String>
) {
  suspend operator fun invoke() = paymentRepository
    .paymentApi
    .postLegacyUpdate(
      0,
      "wda_Order_CashReceiptResultSet2",
      params
    )
}
