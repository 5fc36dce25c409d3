/*
 * Requests an order's payment info through the payment API defaults, using the repository's order
 * API.
 */
package orderdetail.repository

import payment.PaymentFullApi

class RemainAmountCoroutine(private val repository: OrderDetailRepository, private val orderNo: Long) {
    suspend operator fun invoke() = PaymentFullApi.PaymentApiDefaults.getPaymentInfo(repository.orderDetailApi, orderNo)
}
