package dialog

import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.lifecycle.viewModelScope
import app.binding.ActivityHolder
import app.binding.BindingDialog
import app.binding.CoroutineErrorHandlers
import app.binding2.DialogButtonsBinding2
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

class MainDialogFactory(
    activity: MainActivity,
    val viewModel: MainViewModel
) : ActivityHolder(activity) {

    /**
     * Last notice dialog built here; a new notice dialog closes it first, so only one notice shows
     * at a time.
     */
    var currentDialog: BindingDialog<*>? = null

    data class OrderMessageDialogInfo(val targetData: TargetData)
    data class OrderDoneConfirmDialogInfo(val item: HomeOrderItem)
    data class PaymentInfoChangeDialogInfo(val item: HomeOrderItem)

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
        /**
         * Back press and outside touches can't close the warning.
         */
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
        // index must be in 0 until size; an empty list throws.
        val noticeData = notOpenedNoticeList[index]
        // One-based position for the counter, e.g. index 0 of 3 notices shows "1/3".
        val order = index + 1
        val title = "${noticeData.title}\n\n${noticeData.body}"
        val message = "${order}/${notOpenedNoticeList.size}"
        // Only the last notice gets "확인"; earlier ones show "다음".
        val bottomMessage = if (order < notOpenedNoticeList.size) "다음" else "확인"
        dialog.binding.apply {
            titleText.text = title
            titleText.movementMethod = ScrollingMovementMethod()
            bodyText.text = message
            confirmButton.setOnClickListener(
                IgnoreNoticesClickListener(
                    index, notOpenedNoticeList, this@MainDialogFactory
                )
            )
            cancelButton.onDebouncedClick {
                // Closes this dialog and, unless it was the last, opens the notice at index order,
                // which is the next one.
                val onRead: () -> Unit = {
                    currentDialog?.dismiss()
                    if (order < notOpenedNoticeList.size) {
                        createNoticeDialog(
                            order, notOpenedNoticeList
                        ).show()
                    }
                }
                // onRead is handed to requestReadJob, so advancing depends on that job; it runs
                // with the IO error handler.
                viewModel.viewModelScope.launch(
                    CoroutineErrorHandlers.ioHandler) {
                    RequestReadJob(viewModel, noticeData, onRead)()
                }
            }
            cancelButton.text = bottomMessage
        }
        return dialog
    }
}
