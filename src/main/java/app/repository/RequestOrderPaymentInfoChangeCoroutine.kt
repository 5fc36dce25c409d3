package app.repository

import app.api.request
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
    paymentMethod = cash,
    paymentCost = discount,
    paymentTaxfreeCost = fare,
)

/** The change request as a flow: it emits the server's answer, and a failure is thrown to its collector. */
class RequestOrderPaymentInfoChangeCoroutine(
    private val repository: MainRepository,
    private val orderId: Long,
    private val paymentMethod: Int,
    private val paymentCost: Int,
    private val paymentTaxfreeCost: Int,
) {
    fun run() = request { repository.requestOrderPaymentInfoChange(orderId, paymentMethod, paymentCost, paymentTaxfreeCost) }
}
