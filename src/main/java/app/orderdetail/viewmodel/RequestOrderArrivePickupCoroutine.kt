package app.orderdetail.viewmodel

import app.api.request
import orderdetail.repository.ArrivePickupPlaceCoroutine
import kotlinx.coroutines.flow.catch
import melneren.driver.mobileapp.base.order.Order

internal class RequestOrderArrivePickupCoroutine (private val viewModel: OrderDetailViewModel) {
    suspend operator fun invoke() {
        // Returns silently unless an order has been loaded; the head order is used.
        val order = viewModel.orderListRequest.value?.firstOrNull() ?: return

        val lastLocation = viewModel.repository.locationManager.getLocation()
        // When no location is known, 0.0 is sent for both coordinates.
        val longitude = lastLocation?.longitude ?: 0.0
        val latitude = lastLocation?.latitude ?: 0.0
        request(
            block = ArrivePickupPlaceCoroutine(viewModel.repository, order.orderId, latitude, longitude)
        )
            .catch { ArrivePickupErrorHandler(viewModel)(it) }
            .collect(ArrivePickupCollector(viewModel, order))
    }
}
