/*
 * Shows the send-receipt dialog for an approved payment, together with the earlier approval it
 * refers to when the view model's results hold it.
 */
package app.payment.viewmodel

import app.payment.dialog.SendReceiptDialogInfo
import melneren.driver.mobileapp.payment.model.ApprovedPayment

class ShowSendReceiptDialogAction(
    private val payment: ApprovedPayment,
    private val viewModel: PaymentViewModel,
) {

    operator fun invoke() {

        val approvedList = arrayListOf<ApprovedPayment>()

        // Request type 2 refers to an earlier approved payment by its nid
        val isApprovalRequest =
            payment.payRequestType == 2

        if (isApprovalRequest) {
            // A null result list, or one without the referenced nid, leaves only this payment in
            // the dialog.
            val requestedList = viewModel.resultFlow.value as ArrayList<ApprovedPayment>?
            val matchedPayment =
                requestedList?.firstOrNull { payment.approvalNid == it.nid }
            if (matchedPayment != null) {
                approvedList.add(matchedPayment)
            }
        }

        // The referenced approval goes first, e.g. approvalNid 7 with results nids 5 and 7 gives
        // [entry 7, payment].
        approvedList.add(payment)

        viewModel.emitViewEvent(SendReceiptDialogInfo(approvedList))
    }
}
