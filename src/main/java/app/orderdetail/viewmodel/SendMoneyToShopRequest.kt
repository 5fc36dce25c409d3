/*
 * Sends the given amount as points to the shop of the first listed order and shows the server's
 * ret_msg, or the error message, as a toast.
 */
package app.orderdetail.viewmodel

import app.api.request
import app.binding.Toast
import herodv.melneren.driver.mobileapp.R
import orderdetail.repository.SendPointToShopCoroutine
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

suspend fun OrderDetailViewModel.requestSendMoneyToShop(sendAmount: Int) {
    // A null or empty order list returns silently, with no toast.
    orderListState.value?.run {
        if (isEmpty())
            return
        request(
            SendPointToShopCoroutine(
                repository = repository,
                shopId = first().shopId,
                requestPoint = sendAmount,
            )
        ).catch { error ->
            emitViewEvent(
                Toast(
                    message = error.message ?: appContext.getString(R.string.unknown_error_message)
                )
            )
        }.collect { response ->
            emitViewEvent(Toast(response.ret_msg))
        }
    }
}
