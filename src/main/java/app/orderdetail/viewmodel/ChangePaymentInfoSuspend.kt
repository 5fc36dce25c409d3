/*
 * Sends a payment method change for the first order in the list, then calls onComplete on success
 * or shows the error as a toast.
 */
package app.orderdetail.viewmodel

import app.binding.Toast
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import payment.PaymentMethodType

internal suspend fun changePaymentInfo(
    viewModel: OrderDetailViewModel,
    request: PaymentMethodType,
    paymentType: Int,
    installment: Int,
    onComplete: (() -> Unit)?
) {
    // Nothing is sent when the list is null or empty.
    viewModel.orderListState.value?.let {
        if (it.isNotEmpty()) {
            val orderId = it.first().orderId
            // paymentType is passed as payMethod and installment as payAmt.
            viewModel.repository.changePaymentInfo(
                orderNo = orderId,
                paymentDiv = request.code,
                payMethod = paymentType,
                payAmt = installment).catch { e ->
                viewModel.emitViewEvent(
                    Toast(
                        e.message ?: viewModel.appContext.getString(R.string.unknown_error_message)
                    )
                )
            }.collect {
                // Runs once for each value the repository flow emits, and is skipped when
                // onComplete is null.
                onComplete?.invoke()
            }
        }
    }
}
