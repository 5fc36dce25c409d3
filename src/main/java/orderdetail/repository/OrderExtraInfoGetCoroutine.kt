/*
 * Wraps fetching an order's extra info as a suspend function value, calling orderDetailApi with
 * the order id and a fixed operation name on each invoke.
 */
package orderdetail.repository

import driver.order.info.OrderExtraInfo
import melneren.driver.mobileapp.api.retrofit.APIParseResult

class OrderExtraInfoGetCoroutine(private val repository: OrderDetailRepository, private val orderId : Long) : suspend () -> APIParseResult<OrderExtraInfo> {
    override suspend fun invoke() =
    repository.orderDetailApi.getOrderExtraInfo(0, "wda_Order_ExtraInfoGet", orderId)
}
