/*
 * Runs one pay-button tap as a suspend call: it checks the order id, fetches the payment info
 * again from the repository and compares it with the cached receipt before paying. When they
 * match, it takes the order and amounts once, syncs the chosen payment method with the server if
 * needed, and then either only changes the method or requests a card approval, chosen by the
 * method enum's ordinal. Failures from the method sync onward become a Toast. The single resulting
 * event, unless it is Unit, goes to the view model's emitViewEvent.
 */
package app.payment.viewmodel

import app.binding.Toast
import herodv.melneren.driver.mobileapp.R
import payment.InstallmentPeriod
import payment.PaymentMethodType
import payment.TransactionType
import app.payment.dialog.UseOldPaymentInfoWarningDialogInfo
import melneren.driver.mobileapp.base.order.Order
import melneren.driver.mobileapp.payment.model.PaymentInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take

/**
 * PaymentViewModel의 onBtnPayClicked() 로직을 코루틴 클래스 객체로 변환한 것
 */
class OnBtnPayClickedCoroutine(
    private val viewModel: PaymentViewModel
) {

    suspend operator fun invoke() {
        // A null order id shows a toast and ends the tap without calling the repository.
        val orderNid = viewModel.orderNidFlow.value
            ?: return invokeWhenOrderNidIsNull()
        // The catch emits nothing, so a failed fetch shows its toast, firstOrNull then returns
        // null and the tap ends.
        val paymentInfoResult = viewModel.repository.getPaymentInfo(orderNid)
            .catch { invokeWhenPaymentInfoCanNotBeRequested() }
            .firstOrNull() ?: return
        // A fetched info that differs from the cached receipt is not paid, and a receipt that is
        // still null always differs; the new info is stored and the user is asked to tap again.
        if (paymentInfoResult != viewModel.receiptFlow.value) {
            invokeWhenOldPaymentInfoIsNotEqualToNewOne(paymentInfoResult)
            return
        }
        // PaymentCheckFunction holds the amounts to the payment info. The chain takes one snapshot of
        // the order and the amounts: the order's push after a save (and the new remainder it brings)
        // does not run it again, so one tap makes one payment.
        combine(
            viewModel.paymentInfoFlow,
            viewModel.receiptFlow.filterNotNull(),
            viewModel.requestAmountFlow,
            viewModel.taxFreeCostFlow
        ) { order, paymentInfo, requestAmount, taxFreeCost ->
            PaymentCheckFunction(viewModel)(order, paymentInfo, requestAmount, taxFreeCost)
        }.take(1).flatMapLatest { (order, requestAmount, taxFreeCost) ->
            viewModel.paymentMethodFlow.flatMapLatest { (paymentMethodType, isPaymentMethodSynced) ->
                invokeInDealsWithState(
                    order,
                    requestAmount,
                    taxFreeCost,
                    paymentMethodType,
                    isPaymentMethodSynced
                )
            }
        }.catch { error ->
            emit(invokeWhenErrorOccursInDealsWithState(error))
        }.distinctUntilChanged().first().let { event ->
            if (event !is Unit) {
                // Unit comes only from the method-change-only branch, so it shows nothing; a
                // dialog info, a payment intent or an error Toast is sent to the view.
                viewModel.emitViewEvent(event)
            }
        }
    }

    private fun invokeWhenOrderNidIsNull() {
        viewModel.emitViewEvent(Toast("오더 정보 획득에 실패하였습니다."))
    }

    private fun invokeWhenPaymentInfoCanNotBeRequested() {
        viewModel.emitViewEvent(Toast("결제 정보 획득에 실패하였습니다."))
    }

    private fun invokeWhenOldPaymentInfoIsNotEqualToNewOne(paymentInfo: PaymentInfo) {
        // Caching the fresh info lets the next tap pass the comparison if the server returns the
        // same info.
        viewModel.receiptFlow.value = paymentInfo
        viewModel.emitViewEvent(Toast("잠시후 다시 시도해주세요."))
    }

    /**
     * An exception in the chain, such as the IllegalStateExceptions below or a failed method
     * change, becomes a Toast of its message, or of the unknown-error string when the message is
     * null.
     */
    private fun invokeWhenErrorOccursInDealsWithState(error: Throwable): Toast =
        Toast(
            error.message ?: viewModel.context.getString(R.string.unknown_error_message)
        )

    private suspend fun invokeInDealsWithState(
        order: Order,
        requestAmount: Int,
        taxFreeCost: Int,
        paymentMethodType: PaymentMethodType,
        isPaymentMethodSynced: Boolean
    ): Flow<Any> {
        // 선택한 결제수단이 오더의 결제수단과 다르면 먼저 서버에 반영한다
        if (!isPaymentMethodSynced &&
            PaymentMethodType.fromCode(order.orderPaymentType) != paymentMethodType
        ) {
            // collect() suspends until the change finishes, so the branch below runs only
            // afterwards; a failure propagates out and ends as an error Toast.
            viewModel.repository.changePaymentType(order, paymentMethodType)
                .catch { error -> throw error }
                .collect()
        }
        // 결제수단 순서 1: 결제수단 변경만 요청, 2: 카드 결제 승인 요청
        return when (paymentMethodType.ordinal) {
            1 -> flow {
                viewModel.changePayMethodType(order, TransactionType.TYPE_APPROVE, null)
                emit(Unit)
            }
            // The combine waits until there is a non-null VAN and an installment period, and the
            // caller's first() keeps only the first result.
            2 -> combine(
                viewModel.selectedVan.filterNotNull(),
                viewModel.installmentPeriodFlow
            ) { vanInfo, installment ->
                if (vanInfo.shopTid.isNullOrEmpty()) {
                    throw IllegalStateException(viewModel.context.getString(R.string.no_tid_warning))
                }
                // Installments need at least 50_000: 30_000 with any period other than
                // INSTALLMENT_1 throws, while exactly 50_000 passes.
                if (installment != InstallmentPeriod.INSTALLMENT_1 && requestAmount < 50_000) {
                    throw IllegalStateException(
                        viewModel.context.getString(R.string.cannot_set_installment_warning)
                    )
                }
                val approval = viewModel.requestCardPayment(
                    order,
                    TransactionType.TYPE_APPROVE,
                    requestAmount,
                    taxFreeCost,
                    installment.period,
                    vanInfo,
                    null
                )
                // The VAN travels with the approval, so the intent is built for the same VAN that
                // approved the payment.
                approval to vanInfo
            }.map { (approval, vanInfo) ->
                if (approval.isOld) {
                    // An approval flagged isOld yields a warning dialog instead of a payment
                    // intent.
                    UseOldPaymentInfoWarningDialogInfo(approval)
                } else {
                    viewModel.buildPaymentIntent(order, vanInfo, approval)
                }
            }
            else -> throw IllegalStateException(
                viewModel.context.getString(R.string.wrong_payment_type)
            )
        }
    }
}
