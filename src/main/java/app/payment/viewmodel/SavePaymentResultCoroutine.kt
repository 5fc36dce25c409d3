package app.payment.viewmodel

import android.content.Intent
import app.binding.CoroutineErrorHandlers
import app.binding.Toast
import androidx.lifecycle.viewModelScope
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import payment.PaymentRequestInfo
import payment.PaymentResult
import payment.VanCompany

class SavePaymentResultCoroutine(
    private val viewModel: PaymentViewModel,
    private val intent: Intent,
    private val paymentMethod: VanCompany
) {
    suspend operator fun invoke() {
        // ParsePaymentResult sends results from the channelFlow's producer scope. An error thrown
        // for any result, including one whose nid matches no request, reaches the catch below as a
        // toast and ends collection.
        // It sends one for each order it sees: the answer is saved once (take), as the order's push
        // after the save would send the same answer again.
        channelFlow<PaymentResult> { ParsePaymentResult(intent, paymentMethod, viewModel)(this) }
            .take(1)
            .onEach { paymentResult ->
                val reqPayment: PaymentRequestInfo = viewModel.paymentsByNid.values.firstOrNull { payment ->
                    payment.nid == paymentResult.nid
                } ?: error(viewModel.appContext.getString(R.string.wrong_payment_info_warning))
                // "0000" is the only code treated as success. TIME_OUT and unlisted statuses still
                // reach saveResultLog after the branch.
                if (paymentResult.resultCode != "0000") {
                    when (paymentResult.paymentStatus) {
                        PaymentStatus.FAIL -> error("결제에 실패했습니다. 오류코드 : ${paymentResult.resultCode}")
                        PaymentStatus.TIME_OUT -> viewModel.emitViewEvent(Toast("결제에 실패했습니다. 오류코드 : ${paymentResult.resultCode}"))
                        PaymentStatus.VAN_COMMUNICATION_ERROR -> {
                            // The payment is re-queried and the queried result is saved instead of
                            // this one. If the query fails, ERROR is emitted before APPROVED.
                            viewModel.approvalFlow.paymentQuery(viewModel, reqPayment)
                                .sendIntent(viewModel, reqPayment)
                                .catch {
                                    viewModel.emitValue(ApprovalMessage.ERROR)
                                    viewModel.emitValue(PaymentMessage.APPROVED)
                                }
                                .collect(viewModel::saveResultLog)
                            return@onEach
                        }
                        PaymentStatus.CARD_CONNECT_ERROR -> {
                            // The refresh runs in viewModelScope, outside this flow, so this
                            // collection does not wait for it, and this result is never saved.
                            viewModel.viewModelScope.launch(CoroutineErrorHandlers.ioHandler) {
                                refreshPayment(viewModel, reqPayment)
                            }
                            return@onEach
                        }
                        else -> Unit
                    }
                }
                viewModel.saveResultLog(paymentResult)
            }
            .catch { cause ->
                viewModel.emitViewEvent(Toast(cause.message
                    ?: viewModel.appContext.getString(R.string.unknown_error_message)))
            }
            .collect()
    }
}
