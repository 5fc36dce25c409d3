/*
 * Switches an order's payment method and amount: it looks the order up in the local database,
 * clears its division-pay state locally, then sends the change request. A failure is reported as a
 * toast; success is reported through the callback.
 */
package app.chat.message

import app.binding.Toast
import app.localdb.coroutine.unsetDivisionPay
import app.repository.RequestOrderPaymentInfoChangeCoroutine
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import order.HomeOrderItem
import payment.PaymentMethodType
import melneren.driver.mobileapp.main.viewModel.MainViewModel

suspend fun MainViewModel.changePaymentInfo(order: HomeOrderItem, payme: PaymentMethodType, paymentAmount: Int, installmonth: Int, onSuccess: (() -> Unit)?) {
    val findOrder = localDBManager().findOrder(order.orderId)
    if (findOrder == null) {
        emitViewEvent(Toast(appContext.getString(R.string.fail_to_load_order)))
        return
    }

    findOrder.isDivisionPay = 0
    val localOrderNid = findOrder.orderId

    // This runs before the request, so the local flag stays cleared even when the request fails.
    localDBManager().unsetDivisionPay(localOrderNid)
    val requester = RequestOrderPaymentInfoChangeCoroutine(repository, localOrderNid, payme.code, paymentAmount, installmonth)
    requester.run().catch {
        emitViewEvent(Toast(it.message ?: appContext.getString(R.string.unknown_error_message)))
    }.collect {
        onSuccess?.invoke()
    }
}
