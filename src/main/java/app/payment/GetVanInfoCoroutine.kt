/*
 * Fetches the Van info items for one order through the legacy item call.
 */
package app.payment

class GetVanInfoCoroutine(
  private val paymentRepository: PaymentRepository,
  private val orderId: Long
) {
  suspend operator fun invoke() = paymentRepository.paymentApi.getLegacyItems(0, "wda_Order_VanInfoGet", orderId)
}
