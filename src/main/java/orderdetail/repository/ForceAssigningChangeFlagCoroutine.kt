/*
 * Sets an order's driver order flag by calling the order API directly rather than a repository
 * method, sending the order number as the order id and the given value as the flag.
 */
package orderdetail.repository

import melneren.driver.mobileapp.api.MelnerenAPICommonResponse
import melneren.driver.mobileapp.api.retrofit.APIParseResult

class ForceAssigningChangeFlagCoroutine(
    private val repository: OrderDetailRepository,
    private val orderNo: Long,
    private val agreeYn: Int
) : suspend () -> APIParseResult<MelnerenAPICommonResponse> {
    /**
     * Passes agreeYn through to updateDriverOrderFlag unchanged.
     */
    override suspend fun invoke() = repository.orderDetailApi.updateDriverOrderFlag(orderId = orderNo, drv_order_flag = agreeYn)
}
