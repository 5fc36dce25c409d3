package app.payment.receipt

import android.content.Context
import android.view.View
import app.binding2.CashReceiptBinding
import melneren.driver.mobileapp.payment.model.ApprovedPayment

/**
 * The row's "issue cash receipt" button: opens the row's cash receipt panel, whose issue button
 * then submits the entered number for this payment.
 */
class CashReceiptClickListener(
    private val context: Context,
    private val binding: CashReceiptBinding,
    private val payment: ApprovedPayment,
    private val adapter: ProcessedPaymentAdapter
) : View.OnClickListener {
    override fun onClick(view: View?) {
        binding.layCashReceipt.visibility = View.VISIBLE
        val submit = SubmitCashReceiptAction(context, binding, payment, adapter)
        binding.btnIssueCashReceipt.setOnClickListener { submit() }
    }
}
