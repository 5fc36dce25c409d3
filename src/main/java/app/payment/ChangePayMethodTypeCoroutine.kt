package app.payment

import melneren.driver.mobileapp.base.order.Order
import payment.PaymentMethodType

class ChangePayMethodTypeCoroutine(
  private val paymentRepository: PaymentRepository,
  private val order: Order,
  private val payMethodRequest: PaymentMethodType
) {
  /**
   * Requests payment info again with the new method's code and the order's current customer and
   * tax-free costs.
   */
  suspend operator fun invoke() = paymentRepository.paymentApi.getPaymentInfo2(
    orderId = order.orderId,
    initPayMethod = payMethodRequest.code,
    customerCost = order.customerCost,
    customerTaxFreeCost = order.customerTaxFreeCost
  )
}
