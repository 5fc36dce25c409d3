/*
 * Cancels an approved payment by reading the current order once, choosing a cancel path from the
 * payment's method type, and turning the outcome into view events. Cash payments with a stored
 * receipt number and card payments both pick the VAN entry matching the payment's vanCompanyId
 * from approvalFlow and send a TYPE_CANCEL request. They then either emit dialog info about old
 * payment data or build a payment intent. Cash payments without a receipt number go through
 * requestPayment instead. Any exception in the chain becomes a Toast, and each non-Unit value is
 * passed to emitViewEvent.
 */
package app.payment.viewmodel

import app.binding.Toast
import app.payment.dialog.UseOldPaymentInfoWarningDialogInfo
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.take
import payment.PaymentMethodType
import payment.TransactionType
import melneren.driver.mobileapp.base.order.Order
import melneren.driver.mobileapp.payment.model.ApprovedPayment

/**
 * Holds the payment being cancelled and the view model whose flows and request methods do the
 * work; neither is reassigned here.
 */
class CancelPaymentCoroutine(
    private val payment: ApprovedPayment,
    private val viewModel: PaymentViewModel
) {
    /**
     * Suspends until the whole chain completes, so it returns only after the chosen branch's flow
     * finishes or after an exception has been turned into a Toast.
     */
    suspend operator fun CoroutineScope.invoke() {
        // flatMapLatest replaces the order with the flow of the chosen branch; because take(1)
        // lets through a single order, only one branch runs per call.
        viewModel.paymentInfoFlow.take(1).flatMapLatest { order: Order -> // one tap, one cancel
                /** 1. 결제 수단 타입에 맞는 취소 요청 */
                when (PaymentMethodType.fromCode(payment.payMethodType)) {
                    // A code that maps to neither cash nor card reaches the else branch, whose
                    // exception is caught below and shown as a wrong-payment-type Toast.
                    PaymentMethodType.METHOD_TYPE_CASH -> {

                        // 현금 영수증 이력이 있으면 이력을 사용해서 결제 시도
                        if (payment.cashReceiptNum != null) {

                            // The lookup needs a non-null payment.vanCompanyId: with entries whose
                            // ids are 3 and 7 and a payment id of 7, the second entry is used.
                            // With a null id or no match, wrong_van_warning is thrown and the
                            // chain ends in a Toast. Each list that approvalFlow emits repeats the
                            // cancel request.
                            viewModel.approvalFlow.map { vans ->
                                /** (1)밴사 검사 , 밴사 정보 가져오기 */
                                val van = vans.firstOrNull { van -> payment.vanCompanyId != null && van.vanCompanyId == payment.vanCompanyId }
                                    ?: throw IllegalStateException(viewModel.appContext.getString(R.string.wrong_van_warning))

                                /** (1.2)결제 요청에 필요한 값들 (Van 사,결제 정보) 반환 */
                                viewModel.sendApprovalRequest(
                                    van = van,
                                    order = order,
                                    transactionType = TransactionType.TYPE_CANCEL,
                                    nid = payment.nid,
                                    cashReceiptType = payment.cashReceiptType,
                                    receiptNumber = payment.cashReceiptNum
                                ) to van
                            }.map { (paymentRequestInfo, vanInfo) ->

                                // [emit] 옛날 데이터를 쓸거는지에 대한 사용자 선택 dialog 요청
                                if (paymentRequestInfo.isOld) {

                                    // When isOld is set, no intent is built; only dialog info
                                    // carrying the request result is emitted.
                                    UseOldPaymentInfoWarningDialogInfo(
                                        requestInfo = paymentRequestInfo
                                    )
                                } else {
                                    /** (3) [등록된 결제정보] 정보로 결제 시도  */
                                    viewModel.buildPaymentIntent(
                                        van = vanInfo,
                                        paymentRequestInfo = paymentRequestInfo,
                                        order = order
                                    )
                                }
                            }


                        } else {

                            // This flow emits nothing itself, so collect gets no value from this
                            // branch; only an exception thrown by requestPayment reaches the view,
                            // as a Toast.
                            flow<Any> {
                                /** 현금 결제정보가 없을 경우 결제 시도  */
                                viewModel.requestPayment(
                                    transactionType = TransactionType.TYPE_CANCEL,
                                    order = order,
                                    payment = payment
                                )
                            }
                        }
                    }
                    // Same shape as the receipt-based cash path, but the cancel request carries
                    // the amount, tax-free cost, installment and nid instead of receipt details.
                    PaymentMethodType.METHOD_TYPE_CARD -> {
                        /** (1.2)결제 요청에 필요한 값들 (Van 사,결제 정보) 반환 */
                        viewModel.approvalFlow.map { approvals ->
                            /** (2) 밴사 검사 , 밴사 정보 가져오기 */
                            val van = approvals.firstOrNull { approval -> payment.vanCompanyId != null && approval.vanCompanyId == payment.vanCompanyId }
                                ?: throw IllegalStateException(viewModel.appContext.getString(R.string.wrong_van_warning))

                            // The result is paired with the chosen VAN so the next map can pass
                            // both to buildPaymentIntent.
                            viewModel.requestCardPayment(
                                van = van,
                                order = order,
                                transactionType = TransactionType.TYPE_CANCEL,
                                amount = payment.requestAmount,
                                taxFree = payment.taxFreeCost,
                                installment = payment.installment,
                                nid = payment.nid
                            ) to van
                        }.map { (paymentRequestInfo, vanInfo) ->

                            // [emit] 옛날 데이터를 쓸거는지에 대한 사용자 선택 dialog 요청
                            if (paymentRequestInfo.isOld) {

                                UseOldPaymentInfoWarningDialogInfo(
                                    requestInfo = paymentRequestInfo
                                )
                            } else {
                                /** (3) [등록된 결제정보] 정보로 결제 시도  */
                                viewModel.buildPaymentIntent(
                                    van = vanInfo,
                                    paymentRequestInfo = paymentRequestInfo,
                                    order = order
                                )
                            }
                        }

                    }
                    else -> throw IllegalStateException(viewModel.appContext.getString(R.string.wrong_payment_type))
                }
            }
            .catch {
                // [emit] 예외에 따른 메세지 요청
                emit(Toast(it.message ?: viewModel.appContext.getString(R.string.unknown_error_message)))
            }
            .collect {
                // Unit values are dropped, so only dialog info, Toasts and non-Unit results of
                // buildPaymentIntent reach emitViewEvent.
                if (it !is Unit) viewModel.emitViewEvent(it)
            }

    }
}
