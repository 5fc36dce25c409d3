/*
 * Click action that asks the adapter's view model to cancel one bound approved payment.
 */
package app.payment.receipt

import melneren.driver.mobileapp.payment.model.ApprovedPayment

class CancelPaymentAction(
    private val adapter: ProcessedPaymentAdapter,
    private val payment: ApprovedPayment
) : () -> Unit {
    override fun invoke() {
        adapter.viewModel.cancelPayment(payment)
    }
}
