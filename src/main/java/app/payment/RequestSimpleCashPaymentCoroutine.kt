/*
 * Posts a cash payment result for one order, with the transaction type's code, amount, tax-free
 * amount and optional cash receipt transaction id. Null amounts or ids are passed through
 * unchanged.
 */
package app.payment

import payment.TransactionType

/**
 * 현금결제
 */
class RequestSimpleCashPaymentCoroutine(
  private val paymentRepository: PaymentRepository,
  private val request: TransactionType,
  private val orderId: Long,
  private val amount: Int?,
  private val taxFreeAmount: Int?,
  private val cashReceiptTransactionId: Long?
) {
    suspend operator fun invoke() = paymentRepository.paymentApi.postPayRequest(
      0,
      "wda_Order_SimpleCashPayResultSet2",
      orderId,
      request.code,
      amount,
      taxFreeAmount,
      cashReceiptTransactionId
    )
}
