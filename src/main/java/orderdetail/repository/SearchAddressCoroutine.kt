package orderdetail.repository

import m7.f0_2

/**
 * Searches near the given coordinates, scoped to the logged-in user and this order.
 */
suspend fun searchAddress(repository: OrderDetailRepository, orderId : Long, latitude: Double, longitude: Double, searchRequest: f0_2) =
    repository.orderDetailApi.getAddressList(repository.loginInfo.userId, orderId, 15, latitude, longitude, searchRequest)
