/*
 * Submits a changed customer address for the first order in the list, shows the server's reply
 * message or the error as a toast, and then clears trackingRequest.
 */
package app.orderdetail.viewmodel

import app.api.request
import app.binding.Toast
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import orderdetail.repository.ChangeAddressCoroutine
import melneren.driver.mobileapp.api.orderDetail.AddressItem
import ui.orEmpty

internal suspend fun requestAddressChange(
    viewModel: OrderDetailViewModel,
    item: AddressItem,
    sequence: CharSequence?
) {
    // A null list only clears trackingRequest, and an empty list leaves it untouched.
    val paymentInfo = viewModel.orderListState.value
    if (paymentInfo == null) {
        viewModel.trackingRequest.value = null
    } else if (paymentInfo.isNotEmpty()) {
        // Null name, address and road_address values are sent as empty strings, while lat and lon
        // pass through unchanged. A null sequence falls back to the order's existing
        // customerAddressDetail.
        request(
            ChangeAddressCoroutine(
                viewModel.repository,
                paymentInfo.first().orderId,
                item.name.orEmpty(),
                item.address.orEmpty(),
                item.road_address.orEmpty(),
                item.lat,
                item.lon,
                (sequence ?: paymentInfo.first().customerAddressDetail.orEmpty()).toString()
            )
        ).catch { e ->
            viewModel.emitViewEvent(
                Toast(
                    e.message ?: viewModel.appContext.getString(R.string.unknown_error_message)
                )
            )
        }.collect {
            // Shows ret_msg from each successful response.
            viewModel.emitViewEvent(Toast(it.ret_msg))
        }
        // collect suspends until the flow ends, so trackingRequest is cleared only after the
        // request completes, whether it succeeded or its error was caught.
        viewModel.trackingRequest.value = null
    }
}
