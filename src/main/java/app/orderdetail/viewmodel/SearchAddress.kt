/*
 * Sends an address search for the first listed order and stores each result in the view model's
 * trackingRequest. The keyword goes into a JSON body under search_text, and the call also carries
 * the order's shop id and start coordinates. Failures become a Toast view event instead of
 * propagating.
 */
package app.orderdetail.viewmodel

import app.binding.Toast
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.flow.catch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import orderdetail.repository.searchAddress
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class SearchAddress(private val initialViewModel : OrderDetailViewModel, private val keyword: CharSequence) {
    suspend operator fun invoke() {
        // A null or empty order list sends no request and emits nothing.
        val orderList = initialViewModel.orderListState.value ?: return
        if(orderList.isEmpty()) return
        val obj = JSONObject().put("search_text",keyword).toString()
        val requestBody = obj.toRequestBody("application/json".toMediaTypeOrNull())
        val orderFirst = orderList.first()
        val repository = initialViewModel.repository
        repository.searchAddress(
                orderFirst.shopId,
                orderFirst.startLongitude,
                orderFirst.startLatitude,
                requestBody
        ).catch {
            val errMessageId = it.message ?: initialViewModel.appContext.getString(R.string.unknown_error_message)
            initialViewModel.emitViewEvent(Toast(errMessageId))
        }.collect {
            initialViewModel.trackingRequest.value = it
        }
    }
}
