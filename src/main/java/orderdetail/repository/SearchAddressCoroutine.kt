package orderdetail.repository

import app.api.request
import okhttp3.RequestBody

/**
 * Searches near the given coordinates, scoped to the logged-in company and this shop.
 */
fun OrderDetailRepository.searchAddress(shopId : Long, longitude: Double, latitude: Double, searchRequest: RequestBody) =
    request { orderDetailApi.getAddressList(loginInfo.shiftId, shopId, 15, longitude, latitude, searchRequest) }
