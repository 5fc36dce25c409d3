package app.payment.viewmodel

import app.api.request
import app.binding.BaseViewModel
import app.binding.Toast
import app.payment.PaymentRepository
import app.payment.RequestPaymentListCoroutine
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import payment.PaymentMethodType
import payment.PaymentResult
import payment.TransactionType
import melneren.driver.mobileapp.api.MelnerenAPICommonResponse
import melneren.driver.mobileapp.base.order.Order
import melneren.driver.mobileapp.payment.model.ApprovedPayment
import melneren.driver.mobileapp.payment.model.PaymentInfo

class PaymentViewModel : BaseViewModel() {

    class OrderFlatMapSuspend(private val orderRepository: PaymentRepository) {
        suspend fun invoke(pc: FlowCollector<Any>, order: Order) {
            val orderID = order.orderId
            // Every item from the payment-list request for this order id is forwarded to the same
            // collector.
            pc.emitAll(request(RequestPaymentListCoroutine(orderRepository, orderID)))
        }
    }

    class PickupOrderFlow(private val orderFlow: Flow<Order>) : Flow<Order> {
        override suspend fun collect(pc: FlowCollector<Order>) {
            orderFlow.collect(PaymentViewModel.PickupOrderFlow.PickupOrderFlowCollector(pc))
        }

        class PickupOrderFlowCollector(private val pc: FlowCollector<Order>) : FlowCollector<Order> {
            override suspend fun emit(order: Order) {
                // Orders in any other state are dropped without an error.
                if (Order.OrderState.PICKUP.matchesCode(order.orderState)) {
                    pc.emit(order)
                }
            }
        }
    }

    class RemainAmountFlow(private val payInfoFlow: Flow<PaymentInfo>) : Flow<PaymentInfo> {
        override suspend fun collect(pc: FlowCollector<PaymentInfo>) {
            payInfoFlow.collect(PaymentViewModel.RemainAmountFlow.RemainAmountFlowCollector(pc))
        }

        class RemainAmountFlowCollector(private val pc: FlowCollector<PaymentInfo>) :
            FlowCollector<PaymentInfo> {
            override suspend fun emit(paymentInfo: PaymentInfo) {
                // Only fully paid info passes. A remainAmount of zero or below is emitted;
                // anything still owed is dropped.
                if (paymentInfo.remainAmount <= 0) {
                    pc.emit(paymentInfo)
                }
            }
        }
    }

    class ApprovedPaymentFlow(private val approvedPaymentFlow: Flow<ArrayList<ApprovedPayment>>) :
        Flow<List<ApprovedPayment>> {
        override suspend fun collect(pc: FlowCollector<List<ApprovedPayment>>) {
            approvedPaymentFlow.collect(PaymentViewModel.ApprovedPaymentFlow.ApprovedPaymentFlowCollector(pc))
        }

        class ApprovedPaymentFlowCollector(private val pc: FlowCollector<List<ApprovedPayment>>) :
            FlowCollector<ArrayList<ApprovedPayment>> {
            /**
             * Payments whose type is neither approval nor cancel are dropped. The result keeps
             * approval order, with one entry per approval at most. Example: approvals nid 1 and 2
             * plus a card cancel with approvalNid 1 give [cancel, approval 2].
             */
            override suspend fun emit(payments: ArrayList<ApprovedPayment>) {
                val remainAmountList = ArrayList<ApprovedPayment>()
                val totalAmountList = ArrayList<ApprovedPayment>()
                val cancelAmountList = ArrayList<ApprovedPayment>()
                payments.forEach {
                    when (TransactionType.Lookup.fromCode(it.payRequestType)) {
                        TransactionType.TRANSACTION_TYPE_APPROVAL -> {
                            totalAmountList.add(it)
                        }

                        TransactionType.TRANSACTION_TYPE_CALCEL -> {
                            cancelAmountList.add(it)
                        }

                        else -> {}
                    }
                }

                // An approval with a matching cancellation is replaced by that cancellation;
                // cash cancellations without a receipt number are left out.
                totalAmountList.forEach { totalAmountPayment ->
                    cancelAmountList.firstOrNull {
                        // A cancellation with a null approvalNid never matches, so it never
                        // appears in the result.
                        it.approvalNid != null && totalAmountPayment.nid == it.approvalNid
                    }
                        ?.let {
                            if (PaymentMethodType.METHOD_TYPE_CASH.matches(it.payMethodType)) {
                                if (it.cashReceiptNum != null) {
                                    remainAmountList.add(it)
                                }
                            } else {
                                remainAmountList.add(it)
                            }
                        }
                        ?: remainAmountList.add(totalAmountPayment)
                }
                pc.emit(remainAmountList.toList())
            }
        }
    }

    inner class ResponseCollector(
        private val payment: PaymentResult,
        private val onComplete: (() -> Unit)?
    ) : FlowCollector<MelnerenAPICommonResponse> {
        override suspend fun emit(response: MelnerenAPICommonResponse) {
            // A ret_cd of 0 counts as failure: only the toast is shown, the local payment is left
            // unchanged and onComplete is not called.
            if (response.ret_cd == 0L) {
                val msg = appContext.getString(R.string.fail_to_save_pay_result)
                emitViewEvent(Toast(msg))
            } else {
                // The local record is updated before onComplete runs, so the callback sees the
                // saved payment method.
                repository.updateLocalPayment(payment.reqNid, payment.payMethodType)
                onComplete?.invoke()
            }
        }

    }


}
