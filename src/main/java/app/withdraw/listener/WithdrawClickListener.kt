/*
 * Validates the typed withdraw amount and, when it passes, opens a confirmation dialog filled from
 * the account data, the amount and the memo. The field's text is reduced to digits and parsed as a
 * Long; an empty, zero or too large amount shows a toast and stops. The dialog's request button
 * gets a second listener carrying the amount and memo, while its cancel and close buttons only
 * dismiss the dialog.
 */
package app.withdraw.listener

import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.binding.BindingDialog
import app.binding2.WithdrawBinding
import app.binding2.WithdrawRequestDialogBinding
import app.mainview.actions.NumberFormatter
import herodv.melneren.driver.mobileapp.R
import melneren.driver.mobileapp.setting.withdraw.request.model.WithdrawData
import melneren.driver.mobileapp.setting.withdraw.request.view.WithdrawActivity

/**
 * The request button of the withdraw screen: checks the amount, then asks for confirmation in the
 * request dialog, whose request button sends it (withdraw.WithdrawClickListener).
 */
class WithdrawClickListener(
    private val activity: WithdrawActivity,
    private val binding: WithdrawBinding,
    private val withdrawData: WithdrawData,
    private val viewAccountInfo: View,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The field shows "12,345원"; only its digits are the amount.
        val digits = binding.etWithdrawRequestAmount.text.toString().replace("[^0-9]".toRegex(), "")
        // Null when no digits were typed or the digits overflow a Long, e.g. an empty field.
        val amount = digits.toLongOrNull()
        if (amount == null || amount <= 0L) {
            activity.showToast(activity.getString(R.string.withdraw_amount_empty), Toast.LENGTH_SHORT, null)
            return
        }
        // The minimum has to stay behind.
        if (amount > withdrawData.remain - withdrawData.remainMinimum) {
            // Reached, for example, with remain 50000 and remainMinimum 10000 when more than 40000
            // is asked for.
            activity.showToast(activity.getString(R.string.withdraw_amount_over), Toast.LENGTH_SHORT, null)
            return
        }
        val memo = binding.etWithdrawRequestMemo.text.toString()

        val dialog = BindingDialog<WithdrawRequestDialogBinding>(activity, R.layout.dialog_withdraw_request)
        dialog.setCancelable(true)
        with(dialog.binding) {
            tvDialogRequestWithdrawBankName.text = withdrawData.bankName
            tvDialogRequestWithdrawAccountNum.text = withdrawData.accountNum
            tvDialogRequestWithdrawAccountOwner.text = withdrawData.accountOwner
            (tvDialogWithdrawRequestAmount as TextView).text = "${NumberFormatter.format2("#,###", amount)}원"
            (tvDialogWithdrawRequestMemo as TextView).text = memo
            // The amount is passed as an Int and the memo as read at this click, so later edits to
            // the screen's fields don't change what the dialog sends.
            btnDialogWithdrawRequest.setOnClickListener(
                withdraw.WithdrawClickListener(this, dialog, activity.presenter, withdrawData, amount.toInt(), memo)
            )
            btnDialogWithdrawCancel.setOnClickListener { dialog.dismiss() }
            btnDialogWithdrawRequestClose.setOnClickListener { dialog.dismiss() }
        }
        dialog.show()
    }
}
