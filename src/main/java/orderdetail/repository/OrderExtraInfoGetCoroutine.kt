package orderdetail.repository

/**
 * Thin wrapper so callers need only the repository and order ID; the fixed arguments stay here.
 */
suspend fun requestOrderExtraInfoGet(repository: OrderDetailRepository, orderId : Long) =
    repository.orderDetailApi.getOrderExtraInfo(0, "wda_Order_ExtraInfoGet", orderId)
