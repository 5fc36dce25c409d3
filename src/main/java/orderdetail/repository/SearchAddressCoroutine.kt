package orderdetail.repository

import okhttp3.RequestBody

/**
 * Searches near the given coordinates, scoped to the logged-in user and this order.
 */
suspend fun searchAddress(repository: OrderDetailRepository, orderId : Long, latitude: Double, longitude: Double, searchRequest: RequestBody) =
    repository.orderDetailApi.getAddressList(repository.loginInfo.userId, orderId, 15, latitude, longitude, searchRequest)
