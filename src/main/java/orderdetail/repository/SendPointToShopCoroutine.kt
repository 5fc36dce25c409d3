package orderdetail.repository

/**
 * Sends the given price for the order; callers supply price as an Int.
 */
suspend fun requestSendPointToShop(
    repository: OrderDetailRepository, orderId : Long, price : Int
) = repository.orderDetailApi.requestShopAmount(0, "wda_SendCashToShop2", orderId, price)
