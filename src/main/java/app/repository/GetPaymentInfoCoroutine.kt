/*
 * Looks up one payment's details by id through the shared payment API defaults.
 */
package app.repository

import payment.PaymentFullApi.PaymentApiDefaults

suspend fun MainRepository.getPaymentInfo(
    paymentId: Long,
) = PaymentApiDefaults.getPaymentInfo(mainApi, paymentId)
