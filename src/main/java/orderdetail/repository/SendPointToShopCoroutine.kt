package orderdetail.repository

import melneren.driver.mobileapp.api.MelnerenAPICommonResponse
import melneren.driver.mobileapp.api.retrofit.APIParseResult

/**
 * Sends the given price for the order; callers supply the amount as an Int.
 */
class SendPointToShopCoroutine(
    private val repository: OrderDetailRepository, private val shopId : Long, private val requestPoint : Int
) : suspend () -> APIParseResult<MelnerenAPICommonResponse> {
    override suspend fun invoke() = repository.orderDetailApi.requestShopAmount(0, "wda_SendCashToShop2", shopId, requestPoint)
}
