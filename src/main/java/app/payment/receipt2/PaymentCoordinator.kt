package app.payment.receipt2

import app.binding.ActivityHolder
import app.binding.BaseActivity
import app.binding.BindingDialog
import app.binding.DialogOptions
import app.binding2.AlertDialogBinding2
import app.binding2.ReceiptDialogBinding
import app.orderlist.ActionClickListener
import app.payment.dialog.UseOldPaymentInfoWarningDialogInfo
import app.payment.receipt.ReceiptViewPagerAdapter
import app.payment.viewmodel.PaymentViewModel
import herodv.melneren.driver.mobileapp.R
import melneren.driver.mobileapp.payment.model.ApprovedPayment

/**
 * The payment screen's dialogs: the receipt pager whose shown receipt is sent to the customer,
 * and the warning shown before a payment starts from request info the server gave earlier.
 */
class PaymentCoordinator(
    activity: BaseActivity<*>,
    @JvmField val viewModel: PaymentViewModel,
) : ActivityHolder(activity) {

    val paymentViewModel: PaymentViewModel get() = viewModel

    fun showSendReceiptDialog(paymentList: ArrayList<ApprovedPayment>) {
        val dialog = BindingDialog<ReceiptDialogBinding>(activity, R.layout.dialog_send_receipt)
        val adapter = ReceiptViewPagerAdapter(activity, paymentList)
        with(dialog.binding) {
            vpReceipt.adapter = adapter
            sendReceiptButton.setupWithViewPager(vpReceipt)
            btnSendReceipt.setOnClickListener(PaymentReceiptClickListener(this@PaymentCoordinator, adapter, this, paymentList, dialog))
            btnCancel.setOnClickListener { dialog.dismiss() }
        }
        dialog.show()
    }

    // Confirming starts the payment (ActionClickListener 3); cancelling only closes the dialog.
    fun showUseOldInfoWarningDialog(info: UseOldPaymentInfoWarningDialogInfo) {
        val dialog = BindingDialog<AlertDialogBinding2>(activity, R.layout.dialog_common_alert)
        with(dialog.binding) {
            setViewModel(
                DialogOptions(
                    message = activity.getString(R.string.payment_use_old_info_warning),
                    positiveText = activity.getString(R.string.btn_ok),
                    negativeText = activity.getString(R.string.btn_cancel),
                )
            )
            // the binding words cancelButton with the positive text (확인) and borderButton with the negative (취소)
            cancelButton.setOnClickListener(ActionClickListener(3, dialog, this@PaymentCoordinator, info))
            borderButton.setOnClickListener { dialog.dismiss() }
        }
        dialog.show()
    }
}
