/*
 * Forwards an order's payment type and status change to PaymentApiDefaults.changePaymentInfo,
 * passing orderDetailApi and the current status code unchanged.
 */
package orderdetail.repository

import payment.PaymentFullApi

suspend fun requestOrderPaymentInfoChange(
    repository: OrderDetailRepository, orderId: Long,
    paymentType : Int,
    paymentStatus : Int,
    currentStatusCode : Int)

= PaymentFullApi.PaymentApiDefaults.changePaymentInfo(repository.orderDetailApi, orderId, paymentType, paymentStatus, currentStatusCode)
