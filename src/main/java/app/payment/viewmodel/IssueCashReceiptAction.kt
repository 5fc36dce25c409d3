/*
 * Issues a cash receipt for one order by running it through a chain of hand-written flows. Each
 * VanInfo from the view model's cash receipt flow is checked, then sent as an approval request
 * with the order, the payment's nid, the receipt type code and the receipt number. Each result
 * becomes a view event: a stale result becomes a warning dialog, and any other result becomes a
 * payment intent. Exceptions thrown along the chain become a Toast, and every non-null event
 * reaches emitViewEvent. Nothing runs until invoke collects the chain.
 */
package app.payment.viewmodel

import app.binding.Toast
import app.payment.dialog.UseOldPaymentInfoWarningDialogInfo
import kotlinx.coroutines.CoroutineScope
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.take
import payment.CashReceiptType
import payment.PaymentRequestInfo
import payment.TransactionType
import payment.VanInfo
import melneren.driver.mobileapp.base.order.Order
import melneren.driver.mobileapp.payment.model.ApprovedPayment

/**
 * 現金受領証の発行ボタン押下時の処理。
 *
 * 注文ごとに VAN 情報を確認して承認要求 ([PaymentViewModel.sendApprovalRequest]) を送り、
 * その結果から作ったイベントをビューモデルへ渡す。途中のエラーはトーストメッセージとして渡す。
 */
internal class IssueCashReceiptAction(
  private val viewModel: PaymentViewModel,
  private val receiptNumber: String?,
  private val payment: ApprovedPayment,
  private val receiptRequest: CashReceiptType
) {

  /**
   * Suspends the caller until the whole chain completes or is cancelled.
   */
  suspend fun invoke(coroutineScope: CoroutineScope) {
    // flatMapLatest cancels the work still running for the previous order whenever paymentInfoFlow
    // emits a new one; take(1) gives it one: a snapshot of the order, as the pay chain takes it, so the
    // order's push after the receipt is saved does not send the request again (one tap, one receipt).
    val flow = viewModel.paymentInfoFlow.take(1).flatMapLatest { order ->
      OrderReceiptCollector(viewModel, receiptNumber, payment, receiptRequest)(order)
    }
    // catch only sees exceptions from upstream steps, such as the TID and receipt number checks or
    // a failed approval request. After it emits the Toast the flow completes, so no later VanInfo
    // is processed.
    val source = flow.catch { throwable -> ReceiptErrorHandler(viewModel)(this, throwable) }
    // Exceptions thrown by emitViewEvent here are downstream of catch, so they propagate out of
    // invoke instead of becoming a Toast.
    source.collect { value -> ReceiptResultSink(viewModel).emit(value) }
  }

  class OrderReceiptCollector(
    private val viewModel: PaymentViewModel,
    private val receiptNumber: String?,
    private val payment: ApprovedPayment,
    private val receiptRequest: CashReceiptType
  ) {
    /**
     * Builds a cold flow for one order, so no request is sent until the flow is collected.
     */
    operator fun invoke(order: Order): Flow<*> {
    val receiptNumberFlow = OrderReceiptFlow(
          viewModel.cashReceiptFlow,
          viewModel,
          receiptNumber,
          payment,
          receiptRequest,
          order
        )
      return ReceiptResultFlow(receiptNumberFlow, viewModel, order)
    }

    /**
     * Turns the view model's untyped cash receipt flow into typed pairs of approval data and
     * VanInfo for a fixed order.
     */
    class OrderReceiptFlow(
      private val upstream: Flow<*>,
      private val viewModel: PaymentViewModel,
      private val receiptNumber: String?,
      private val payment: ApprovedPayment,
      private val receiptRequest: CashReceiptType,
      private val order: Order
    ) : Flow<Pair<PaymentRequestInfo.CashPaymentRequestInfo, VanInfo>> {
      /**
       * Every value that cashReceiptFlow emits goes through ReceiptApprovalCollector, so each
       * VanInfo emitted while this order is current leads to its own approval request.
       */
      override suspend fun collect(collector: FlowCollector<Pair<PaymentRequestInfo.CashPaymentRequestInfo, VanInfo>>) {
        upstream.collect(
          ReceiptApprovalCollector(
            collector,
            viewModel,
            receiptNumber,
            payment,
            receiptRequest,
            order
          )
        )
      }

class ReceiptApprovalCollector(
      private val collector: FlowCollector<Pair<PaymentRequestInfo.CashPaymentRequestInfo, VanInfo>>,
        private val viewModel: PaymentViewModel,
        private val receiptNumber: String?,
        private val payment: ApprovedPayment,
        private val receiptRequest: CashReceiptType,
        private val order: Order
      ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
          // Upstream values must be VanInfo; any other value throws ClassCastException, which the
          // catch in invoke reports as a Toast.
          val van = value as VanInfo
          // A null or empty shop TID stops the chain here, because error throws
          // IllegalStateException with the localized warning as its message.
          if (van.shopTid.isNullOrEmpty()) {
            error(viewModel.appContext.getString(R.string.no_tid_warning))
          }
          // VAN 会社 3 以外では受領番号が必要
          when (van.vanCompanyId) {
            3 -> Unit
            else -> {
              // For every company id other than 3, a null, empty or whitespace-only number such as
              // "  " fails here.
              if (receiptNumber == null || receiptNumber.isBlank()) {
                error(viewModel.appContext.getString(R.string.payment_wrong_cash_receipt_number))
              }
            }
          }

          // Suspends until the approval request returns. The result and the VanInfo go downstream
          // as a pair because the next step needs both to build the intent.
          val approvalData = viewModel.sendApprovalRequest(
            order,
            TransactionType.TYPE_APPROVE,
            payment.nid,
            receiptRequest.code,
            receiptNumber,
            van
          )

          collector.emit(approvalData to van)
        }
      }
    }

    /**
     * Maps each approval pair to exactly one view event, keeping upstream order.
     */
    class ReceiptResultFlow(
      private val upstream: Flow<Pair<PaymentRequestInfo.CashPaymentRequestInfo, VanInfo>>,
      private val viewModel: PaymentViewModel,
      private val order: Order
    ) : Flow<Any?> {
      override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ReceiptResultCollector(collector, viewModel, order))
      }

class ReceiptResultCollector(
      private val collector: FlowCollector<Any?>,
        private val viewModel: PaymentViewModel,
        private val order: Order
      ) : FlowCollector<Pair<PaymentRequestInfo.CashPaymentRequestInfo, VanInfo>> {
        override suspend fun emit(value: Pair<PaymentRequestInfo.CashPaymentRequestInfo, VanInfo>) {
          val (approvalData, van) = value
          val event = when {
            // A result flagged isOld is shown as a warning dialog carrying that data instead of
            // starting payment.
            approvalData.isOld -> UseOldPaymentInfoWarningDialogInfo(approvalData)
            else -> viewModel.buildPaymentIntent(order, van, approvalData)
          }

          collector.emit(event)
        }
      }
    }
  }

  @JvmInline
  value class ReceiptErrorHandler(private val viewModel: PaymentViewModel) {
    suspend operator fun invoke(
      collector: FlowCollector<Any?>,
      throwable: Throwable
    ) {
      // A throwable with a null message falls back to the generic unknown-error string, so the
      // Toast never carries a null message.
      val message = throwable.message ?: viewModel.appContext.getString(R.string.unknown_error_message)
      collector.emit(Toast(message))
    }
  }

  @JvmInline
  value class ReceiptResultSink(
    private val viewModel: PaymentViewModel
  ) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
      // A null value returns without calling emitViewEvent; every other event, including Toasts,
      // is passed on.
      viewModel.emitViewEvent(value ?: return)
    }
  }
}
