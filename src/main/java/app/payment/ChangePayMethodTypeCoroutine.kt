/*
 * Asks the payment API to switch an order's payment method, sending the chosen type's code with
 * the order's id, customer cost and tax-free cost. The amounts are read from the order when
 * invoked.
 */
package app.payment

import melneren.driver.mobileapp.base.order.Order
import payment.PaymentFullApi
import payment.PaymentMethodType

class ChangePayMethodTypeCoroutine(
  private val paymentRepository: PaymentRepository,
  private val order: Order,
  private val payMethodRequest: PaymentMethodType
) {
  suspend operator fun invoke() = PaymentFullApi.PaymentApiDefaults.changePaymentInfo(
    paymentRepository.paymentApi,
    orderId = order.orderId,
    paymentMethod = payMethodRequest.code,
    paymentCost = order.customerCost,
    paymentTaxfreeCost = order.customerTaxFreeCost
  )
}
