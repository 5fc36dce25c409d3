package orderdetail.repository

import melneren.driver.mobileapp.api.MelnerenAPICommonResponse
import melneren.driver.mobileapp.api.retrofit.APIParseResult
import payment.PaymentFullApi

/**
 * wda_Order_ChangeCustomerPaymentInfo2 for one order: the new payment method code, the new cost
 * and the new tax-free cost. Each invoke sends the request again.
 */
class ChangePaymentInfoRequest(
    private val repository: OrderDetailRepository,
    private val orderNo: Long,
    private val paymentMethod: Int,
    private val cost: Int,
    private val taxFreeCost: Int
) : suspend () -> APIParseResult<MelnerenAPICommonResponse> {
    override suspend fun invoke() = PaymentFullApi.PaymentApiDefaults.changePaymentInfo(
        repository.orderDetailApi, orderNo, paymentMethod, cost, taxFreeCost
    )
}
