/*
 * Builds the main screen's dialogs from their layouts, fills them from order, notice or target
 * data, and routes button clicks to small action objects or lambdas that call MainViewModel. In
 * the payment dialog, two IntRef holders are shared by its text watchers and its confirm action,
 * so the amounts typed are the ones the action compares and sends. currentDialog is set only by
 * the notice dialog. Notices are paged by rebuilding that dialog with the next index, and the
 * previous one is closed first.
 */
package dialog

import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.lifecycle.viewModelScope
import app.binding.ActivityHolder
import app.binding.BindingDialog
import app.binding.CoroutineErrorHandlers
import app.binding2.DialogButtonsBinding2
import app.binding2.DialogButtonsBinding3
import app.binding2.ListHeaderBinding
import app.binding2.PaymentDialogBindingBase
import app.orderlist.BoilerplateChoiceAdapter
import driver.login.LoginInfo
import java.text.DecimalFormat
import kotlin.jvm.internal.Ref
import melneren.driver.mobileapp.base.LinearLayoutManagerWrapper
import payment.PaymentMethodType
import app.binding2.TextBodyBinding
import app.chat.message.RequestReadJob
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.launch
import order.HomeOrderItem
import melneren.driver.mobileapp.main.view.MainActivity
import melneren.driver.mobileapp.main.viewModel.MainViewModel
import melneren.driver.mobileapp.setting.chat.model.TargetData
import melneren.driver.mobileapp.setting.notice.model.NoticeData
import ui.onDebouncedClick
import ui.setOnSafeClick

class MainDialogFactory(
    activity: MainActivity,
    @JvmField
    val viewModel: MainViewModel
) : ActivityHolder(activity) {

    var currentDialog: BindingDialog<*>? = null

    data class OrderMessageDialogInfo(val targetData: TargetData)
    data class OrderDoneConfirmDialogInfo(val item: HomeOrderItem)
    data class PaymentInfoChangeDialogInfo(val item: HomeOrderItem)

    /**
     * Builds but does not show a non-cancelable warning with finishCount in its message
     * placeholder; the protector view, the delay and this factory go to the show and dismiss
     * listeners.
     */
    fun createEmptyTouchWarningDialog(
        protector: View,
        finishCount: Int,
        delayMillis: Long
    ): BindingDialog<TextBodyBinding> {
        val dialog = BindingDialog<TextBodyBinding>(
            activity,
            R.layout.dialog_home_empty_touch_warning
        )
        dialog.binding.title.text = activity.getString(
            R.string.empty_touch_description,
            finishCount
        )
        dialog.setCancelable(false)
        dialog.setOnShowListener(ProtectorShowListener(
            protector, dialog, delayMillis, this
        ))
        dialog.setOnDismissListener(ProtectorDismissListener(
            protector
        ))
        return dialog
    }

    fun createNoticeDialog(
        index: Int,
        notOpenedNoticeList: List<NoticeData>
    ): BindingDialog<DialogButtonsBinding2> {
        // Closes the previous notice first, so paging never stacks two notice dialogs.
        currentDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
        val dialog = BindingDialog<DialogButtonsBinding2>(
            activity,
            R.layout.dialog_notification
        )
        this.currentDialog = dialog
        dialog.setCancelable(false)
        // index must be inside the list or the lookup throws. order is 1-based: with 3 notices,
        // index 0 shows 1/3 with the first label on the cancel button, and index 2 shows 3/3 with
        // the second.
        val noticeData = notOpenedNoticeList[index]
        val order = index + 1
        val title = "${noticeData.title}\n\n${noticeData.body}"
        val message = "${order}/${notOpenedNoticeList.size}"
        val bottomMessage = if (order < notOpenedNoticeList.size) "다음" else "확인"
        dialog.binding.apply {
            titleText.text = title
            // Title and body share titleText, and the scrolling movement method lets long text
            // scroll inside it.
            titleText.movementMethod = ScrollingMovementMethod()
            bodyText.text = message
            confirmButton.setOnClickListener(
                IgnoreNoticesClickListener(
                    index, notOpenedNoticeList, this@MainDialogFactory
                )
            )
            // Marks the notice read on an IO-handler coroutine. onRead is handed to
            // RequestReadJob; it closes the current dialog and, if notices remain, opens the next
            // by calling this method again with order as the new index.
            cancelButton.onDebouncedClick {
                val onRead: () -> Unit = {
                    currentDialog?.dismiss()
                    if (order < notOpenedNoticeList.size) {
                        createNoticeDialog(
                            order, notOpenedNoticeList
                        ).show()
                    }
                }
                viewModel.viewModelScope.launch(
                    CoroutineErrorHandlers.ioHandler) {
                    RequestReadJob(viewModel, noticeData, onRead)()
                }
            }
            cancelButton.text = bottomMessage
        }
        return dialog
    }

    /** Asks before the order is reported done; OK sends the done request and closes. */
    fun showOrderDoneConfirmDialog(item: HomeOrderItem) {
        val dialog = BindingDialog<DialogButtonsBinding3>(activity, R.layout.dialog_order_done_confirm)
        with(dialog.binding) {
            cancelButton.setOnClickListener { dialog.dismiss() }
            okButton.setOnSafeClick(ConfirmOrderDoneAction(this@MainDialogFactory, item, dialog))
        }
        dialog.show()
    }

    /**
     * Changes the order's payment type, amount and tax-free amount. The amounts start at the
     * order's costs; the other payment types stay selectable unless CUSTOMER_PAY_TYPE_EDIT_BLOCK
     * is set, and CUSTOMER_COST_EDIT_BLOCK locks both amounts.
     */
    fun showPaymentInfoChangeDialog(item: HomeOrderItem) {
        val dialog = BindingDialog<PaymentDialogBindingBase>(activity, R.layout.dialog_payment_info_change)
        dialog.setCancelable(true)
        // Both holders start at the order's costs. The watchers write into them and the confirm
        // action reads them, so fields left untouched compare equal to the order and send nothing.
        val fixedPrice = Ref.IntRef().apply { element = item.customerCost }
        val fixedTaxFreePrice = Ref.IntRef().apply { element = item.customerTaxFreeCost }
        val loginInfo = viewModel.repository.loginInfo
        with(dialog.binding) {
            // Uses the same format the watchers write, so 15000 shows as 15,000 with the suffix.
            etPaymentPay.setText(DecimalFormat("#,###").format(item.customerCost) + "\uc6d0")
            etTaxfreeCost.setText(DecimalFormat("#,###").format(item.customerTaxFreeCost) + "\uc6d0")
            cbTaxfreeCost.setOnCheckedChangeListener(TaxFreeToggleListener(this, item))

            val paymentMethodType = PaymentMethodType.fromCode(item.orderPaymentType)
            val enabled = !loginInfo.hasFlag(LoginInfo.LoginFlag.CUSTOMER_PAY_TYPE_EDIT_BLOCK)
            // The order's current type is checked and its own button's enabled state is left
            // alone; the flag only decides whether the other two can be picked. An unknown code
            // checks nothing here, so confirming shows the invalid-type toast unless the user
            // picks a type.
            when (paymentMethodType) {
                PaymentMethodType.METHOD_TYPE_CASH -> {
                    rgDialogPaymentType.check(R.id.rb_dialog_payment_type_cash)
                    rbDialogPaymentTypeCard.isEnabled = enabled
                    rbDialogPaymentTypePrepay.isEnabled = enabled
                }
                PaymentMethodType.METHOD_TYPE_CARD -> {
                    rgDialogPaymentType.check(R.id.rb_dialog_payment_type_card)
                    rbDialogPaymentTypeCash.isEnabled = enabled
                    rbDialogPaymentTypePrepay.isEnabled = enabled
                }
                PaymentMethodType.METHOD_TYPE_PREPAY -> {
                    rgDialogPaymentType.check(R.id.rb_dialog_payment_type_prepay)
                    rbDialogPaymentTypeCash.isEnabled = enabled
                    rbDialogPaymentTypeCard.isEnabled = enabled
                }
                else -> {}
            }

            if (loginInfo.hasFlag(LoginInfo.LoginFlag.CUSTOMER_COST_EDIT_BLOCK)) {
                // No watchers are attached in this branch, so both holders keep the order's
                // original costs.
                etPaymentPay.isEnabled = false
                cbTaxfreeCost.isEnabled = false
                etTaxfreeCost.isEnabled = false
            } else {
                // Attached after the initial text, so filling it in doesn't run them.
                etPaymentPay.addTextChangedListener(SecondPriceTextWatcher(fixedPrice, this))
                etTaxfreeCost.addTextChangedListener(FirstPriceTextWatcher(fixedTaxFreePrice, this))
            }

            // paymentMethodType is passed as the opening type, which the action compares the
            // selection against.
            btnChange.setOnSafeClick(
                PaymentTypeConfirmAction(
                    this, this@MainDialogFactory, paymentMethodType,
                    fixedPrice, item, fixedTaxFreePrice, dialog
                )
            )
            btnDialogPaymentCancel.setOnClickListener { dialog.dismiss() }
        }
        dialog.show()
    }

    /**
     * Picks a boilerplate message for the target; the chosen text becomes the view model's
     * lastMessage, which TargetDataClickAction sends in the app or by SMS.
     */
    fun showSendMessageDialog(targetData: TargetData) {
        val dialog = BindingDialog<ListHeaderBinding>(activity, R.layout.dialog_send_msg)
        dialog.setCancelable(true)
        with(dialog.binding) {
            val boilerplateAdapter = BoilerplateChoiceAdapter(viewModel)
            recyclerView.layoutManager = LinearLayoutManagerWrapper(activity)
            recyclerView.adapter = boilerplateAdapter

            tvCount.setOnClickListener { dialog.dismiss() }
            // The adapter's selection is stored as lastMessage before the action runs, because the
            // action reads lastMessage and not the adapter.
            btnCloseOrder.setOnSafeClick {
                viewModel.lastMessage = boilerplateAdapter.selectedText
                TargetDataClickAction(targetData, this@MainDialogFactory, dialog)()
            }
        }
        dialog.show()
    }
}
