/*
 * Wraps a list of approved payments as data for a receipt dialog.
 */
package app.payment.dialog

import java.util.ArrayList
import melneren.driver.mobileapp.payment.model.ApprovedPayment

data class SendReceiptDialogInfo(val paymentList: ArrayList<ApprovedPayment>)
