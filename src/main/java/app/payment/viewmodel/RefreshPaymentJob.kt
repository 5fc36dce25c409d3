/*
 * Recovers payment results that were missed for the current order and reports how many were saved.
 * Once the order and the VAN list are both available, the first pair goes to OrderCollector. It
 * saves the repository's missing logs whose VAN company is configured, then turns the first list
 * of payment missing logs into PaymentResults and saves them. If none of those match the VAN of
 * the given payment and that payment is cash, it saves a built failure receipt instead. A shared
 * CounterIncrement counts save callbacks, and its value chooses the Toast sent to the view, while
 * any thrown error becomes a Toast too.
 */
package app.payment.viewmodel

import app.binding.Toast
import payment.PaymentMissingLog
import payment.PaymentRequestInfo
import payment.PaymentResult
import payment.VanCompany
import payment.VanInfo
import app.util.formatIdentityNumber
import herodv.melneren.driver.mobileapp.R
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.take
import melneren.driver.mobileapp.base.order.Order

internal class RefreshPaymentJob(
    private val viewModel: PaymentViewModel,
    private val payment: PaymentRequestInfo?,
) {
    /**
     * Ends after one Toast, because take(1) cancels the combine once the first order and VAN list
     * pair is handled, so later order changes do not rerun recovery.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        combine(viewModel.orderState.filterNotNull(), viewModel.vanInfoList) { order, payList ->
            OrderCollector(viewModel, payment)(order, payList)
        }
            .take(1)
            .catch { ErrorFallback(viewModel)(this, it) }
            .collect { viewModel.emitViewEvent(it) }
    }

    /**
     * Counts save callbacks; only invoke changes value, and it starts at zero for each
     * OrderCollector run.
     */
    class CounterIncrement {
        var value: Int = 0
            private set

        operator fun invoke() {
            value++
        }
    }

    class ErrorFallback(private val viewModel: PaymentViewModel) {
        /**
         * Uses the error's message when present, otherwise the localized unknown error string.
         */
        suspend operator fun invoke(collector: FlowCollector<Toast>, error: Throwable) {
            collector.emit(
                Toast(error.message ?: viewModel.appContext.getString(R.string.unknown_error_message))
            )
        }
    }

    class OrderCollector(
        private val viewModel: PaymentViewModel,
        private val payment: PaymentRequestInfo?,
    ) {
        /**
         * Both save passes share one counter, so the Toast reports their combined callback count
         * read after both have run.
         */
        suspend operator fun invoke(order: Order, payList: List<VanInfo>): Toast {
            val successCount = CounterIncrement()

            val paymentList = viewModel.repository.getMissingLogs(order.orderId)

            // Only logs whose VAN company matches a configured VAN are saved.
            paymentList
                .filter { result -> payList.any { pay -> pay.vanCompanyId == result.vanCompanyId } }
                .forEach { viewModel.saveResultLog(it) { successCount() } }

            val collector = PaymentLogCollector(payList, order, successCount)

            // Only the first emitted list is handled, and take(1) then ends the collection.
            viewModel.repository.getPaymentMissingLogs(order.orderId)
                .catch { throw it }
                .take(1)
                .collect(collector)

            val count = successCount.value
            // A positive count gives a Toast built around that count, and zero gives the not found
            // warning string.
            return if (count > 0) {
                Toast(
                    "${count}\uac74\uc758 \ub204\ub77d\ub41c \uacb0\uc81c\ub0b4\uc5ed\uc744 \ucc3e\uc544 \ucc98\ub9ac\ud588\uc2b5\ub2c8\ub2e4."
                )
            } else {
                Toast(viewModel.appContext.getString(R.string.card_pay_missing_log_not_found_warning))
            }
        }

        /**
         * Returns null when the VAN code is unknown or its enum ordinal has no pay type, and the
         * caller then saves nothing.
         */
        private fun buildFailureResult(
            payment: PaymentRequestInfo,
            order: Order,
            vanInfo: VanInfo,
        ): PaymentResult? {
            val vanCompany = VanCompany.fromCode(payment.vanCompanyCode)
            if (vanCompany == VanCompany.VAN_UNKNOWN) return null

            val identityNumber: String
            val receiptType: Int
            val isNotCash: Int
            // Cash payments supply their own receipt type and a formatted identity number, empty
            // if formatting returns null, while other payments use "-", 0 and mark themselves as
            // not cash.
            if (payment is PaymentRequestInfo.CashPaymentRequestInfo) {
                receiptType = payment.receiptType
                identityNumber = formatIdentityNumber(payment.identityNumber) ?: ""
                isNotCash = 0
            } else {
                identityNumber = "-"
                receiptType = 0
                isNotCash = 1
            }

            // A null approval number becomes ten zeros and "1234" becomes "0000001234", while
            // longer values stay unchanged.
            val approvalNumber = payment.approvalNumber.orEmpty().padStart(10, '0')
            // The payment type code depends on the VAN company's position in its enum
            val payType = when (vanCompany.ordinal) {
                // Ordinals 2, 4 and 6 share "0201", ordinal 3 uses "pay", and any other ordinal
                // returns null.
                2, 4, 6 -> "0201"
                3 -> "pay"
                else -> return null
            }
            // VAT is one eleventh of the taxable part of the amount
            val vat = ((payment.amount - payment.taxFreeAmount) / 11.0).roundToInt()

            // An amount of 12000 with a tax free amount of 1000 gives vat 11000 / 11.0 = 1000, and
            // 1000 with none gives 90.9, which rounds to 91.
            return PaymentResult(
                payment.nid, payment.approvedNid, vanCompany.code, vanCompany.vanName,
                order.orderId, order.isDivisionPay == 1, approvalNumber, payType, "", "",
                identityNumber, receiptType, payment.amount, vat, payment.taxFreeAmount, 0, "",
                "0000", "D", "", "", "", "", "", "", order.orderNumber, vanInfo.terminalId,
                "", "", "", "", "", isNotCash, payment.payRequestType
            )
        }

        inner class PaymentLogCollector(
            private val payList: List<VanInfo>,
            private val order: Order,
            private val counter: CounterIncrement,
        ) : FlowCollector<List<PaymentMissingLog>> {
            override suspend fun emit(value: List<PaymentMissingLog>) {
                emitPayments(value)
            }

            private suspend fun emitPayments(value: List<PaymentMissingLog>) {
                val successes = mutableListOf<PaymentResult>()
                // Logs without a VAN in payList are skipped, and the first matching VanInfo is
                // used for conversion.
                value.forEach { log ->
                    val matchedPayment = payList.firstOrNull {
                        it.vanCompanyId == log.vanCompanyId
                    } ?: return@forEach
                    val invoked = log.toPaymentRequest(order, matchedPayment)
                    if (null != invoked) {
                        // Only results whose VAN matches the given payment count as successes, yet
                        // every converted result is saved below.
                        if (payment != null && payment.vanCompanyId == invoked.vanCompanyId) {
                            successes.add(invoked)
                        }
                        viewModel.saveResultLog(invoked) { counter() }
                    }
                }
                // The fallback runs only for a cash payment whose VAN is configured and for which
                // buildFailureResult returns a result.
                if (successes.isEmpty()) {
                    val cashPayment = payment as? PaymentRequestInfo.CashPaymentRequestInfo
                    if (null != cashPayment) {
                        val vanInfo = payList.firstOrNull {
                            it.vanCompanyId == cashPayment.vanCompanyId
                        } ?: return

                        val failureResult = buildFailureResult(cashPayment, order, vanInfo) ?: return
                        viewModel.saveCashReceiptResultLog(failureResult) { counter() }
                    }
                }
            }
        }
    }
}

// SavePaymentResultCoroutine refreshes within its own coroutine after a card reader connection error.
internal suspend fun refreshPayment(viewModel: PaymentViewModel, payment: PaymentRequestInfo?) =
    kotlinx.coroutines.coroutineScope { RefreshPaymentJob(viewModel, payment)(this) }
