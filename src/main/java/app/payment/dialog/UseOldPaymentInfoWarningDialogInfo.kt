/*
 * Wraps one payment request info as the payload for a warning dialog.
 */
package app.payment.dialog

import payment.PaymentRequestInfo

data class UseOldPaymentInfoWarningDialogInfo(val requestInfo: PaymentRequestInfo)
