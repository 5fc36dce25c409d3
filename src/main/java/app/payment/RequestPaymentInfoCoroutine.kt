package app.payment

class RequestPaymentInfoCoroutine(
  private val paymentRepository: PaymentRepository,
  private val orderId: Long
) {
  /**
   * This is the only call here taking just the order ID.
   */
  suspend operator fun invoke() = paymentRepository.paymentApi.getPaymentInfo(orderId)
}
