package app.repository

import payment.PaymentFullApi.PaymentApiDefaults

/**
 * Amounts are passed through unchanged; no check that they add up happens here.
 */
suspend fun MainRepository.requestOrderPaymentInfoChange(
    orderId: Long,
    cash: Int,
    discount: Int,
    fare: Int,
) = PaymentApiDefaults.changePaymentInfo(
    api = mainApi,
    orderId = orderId,
    cash = cash,
    discount = discount,
    fare = fare,
)
