/*
 * Records a failed, empty payment result for a payment request whose answer never arrived, then
 * optionally runs a completion callback. It takes the order from the view model, finds the request
 * in paymentsByNid from a transaction number read out of the returned intent, and builds a
 * PaymentResult with fixed failure values. The result goes to the card or cash-receipt log
 * depending on the request's type. onComplete runs only after the save call returns.
 */
package app.payment.viewmodel

import android.content.Intent
import app.binding.CoroutineErrorHandlers
import app.binding.Toast
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import payment.CardPaymentRequestInfo
import payment.CashPaymentRequestInfo
import payment.PaymentMethodType
import payment.PaymentResult
import payment.VanCompany
import java.util.Locale

class SaveNoPaymentResultCoroutine(
    private val viewModel: PaymentViewModel,
    private val paymentMethod: VanCompany,
    private val intent: Intent,
    private val onComplete: (() -> Unit)? = null
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // With no loaded order it toasts and returns, so nothing is saved and onComplete is not
        // called.
        val orderInfo = viewModel.paymentInfo.value ?: let {
            viewModel.emitViewEvent(Toast(viewModel.appContext.getString(R.string.fail_to_load_order)))
            return
        }
        // Dispatch on the company's position in VanCompany; other companies leave nothing to save.
        val payment = when (paymentMethod.ordinal) {
            // For these companies the number is in the data URI's merchantReserved1 query
            // parameter after its first three characters, e.g. "ABC123" gives "123" and key 123.
            2, 4, 6 -> {
                val uri = intent.data ?: return
                val tranNo = uri.getQueryParameter("merchantReserved1")?.drop(3).orEmpty()
                // A missing URI, a non-numeric number or an unknown key ends the call silently,
                // without saving or calling onComplete.
                viewModel.paymentsByNid[tranNo.toLongOrNull() ?: return] ?: return
            }
            1 -> {
                val bundle = intent.extras ?: return
                // Here the number comes from the TRAN_NO extra rather than a URI.
                val tranNo = bundle.getString("TRAN_NO").orEmpty()
                viewModel.paymentsByNid[tranNo.toLongOrNull() ?: return] ?: return
            }
            3 -> {
                val bundle = intent.extras ?: return
                // Here the number comes from the uuid extra, so it must be numeric to match a key.
                val tranNo = bundle.getString("uuid").orEmpty()
                viewModel.paymentsByNid[tranNo.toLongOrNull() ?: return] ?: return
            }
            else -> return
        }
        // All amounts are zero and status is -1, with result code "-99999" and a fixed message.
        // orderingNumber zero-pads oid to ten digits, e.g. oid 42 gives "0000000042".
        val result = PaymentResult(
            nid = payment.nid,
            reqNid = payment.approvedNid,
            vanCompany = paymentMethod.code,
            vanCompanyName = paymentMethod.vanName,
            defaultCardCode = orderInfo.orderId,
            isDivision = orderInfo.isDivisionPay == 1,
            orderingNumber = String.format(Locale.KOREA, "%010d", payment.oid),
            posId = "",
            reqNum = "",
            approvalNumber = "",
            approvalDate = "",
            status = -1,
            change = 0,
            payAmount = 0,
            vatAmount = 0,
            taxFreeAmount = 0,
            type = "",
            resultCode = "-99999",
            resultMessage = "앱이 설치되지 않음",
            accountNumber = "",
            accountPass = "",
            accountAmount = "",
            accountPaid = "",
            accountCharge = "",
            accountOwner = "",
            accountBankCode = "",
            account = "",
            cardNumber = "",
            cardPass = "",
            cardRegidentNumber = "",
            cardCode = "",
            cardName = "",
            paymentKind = when (payment) {
                is CardPaymentRequestInfo -> PaymentMethodType.METHOD_TYPE_CARD
                is CashPaymentRequestInfo -> PaymentMethodType.METHOD_TYPE_CASH
            },
            payRequestType = payment.payRequestType
        )
        when (payment) {
            is CardPaymentRequestInfo -> viewModel.saveCardPaymentResultLog(result)
            is CashPaymentRequestInfo -> viewModel.saveCashReceiptResultLog(result)
        }
        // The callback is switched onto mainHandler's context, so callers can touch UI from it.
        withContext(CoroutineErrorHandlers.mainHandler) {
            onComplete?.invoke()
        }

    }
}
