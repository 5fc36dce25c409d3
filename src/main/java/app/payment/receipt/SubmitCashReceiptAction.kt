/*
 * Click action that reads the typed cash receipt number and the checked receipt type radio button,
 * then asks the view model to issue a cash receipt for this payment. If neither the business nor
 * the consumer button is checked, it posts a toast and issues nothing.
 */
package app.payment.receipt

import android.content.Context
import app.binding.Toast
import app.binding2.CashReceiptBinding
import herodv.melneren.driver.mobileapp.R
import payment.CashReceiptType
import melneren.driver.mobileapp.payment.model.ApprovedPayment

class SubmitCashReceiptAction(
    private val context: Context,
    private val binding: CashReceiptBinding,
    private val payment: ApprovedPayment,
    private val adapter: ProcessedPaymentAdapter
) : () -> Unit {
    override fun invoke() {
        // The number may be null or empty and is passed on as it is, since nothing here checks it.
        val cashReceipt = binding.etCashReceiptNumber.text?.toString()
        val cashReceiptType = when (binding.labelTaxFreeCost.checkedRadioButtonId) {
            R.id.rbCashReceiptTypeBusiness -> CashReceiptType.TYPE_BUSINESS
            R.id.rbCashReceiptTypeConsumer -> CashReceiptType.TYPE_CONSUMER
            else -> {
                adapter.viewModel.emitViewEvent(
                    Toast(
                        context.getString(
                            R.string.payment_wrong_cash_receipt_type
                        )
                    )
                )
                return
            }
        }

        adapter.viewModel.issueCashReceipt(
            cashReceipt,
            payment,
            cashReceiptType
        )
    }
}
