package chatdialog

import app.binding.BindingDialog
import app.message.list.BoilerplateChoiceAdapter
import herodv.melneren.driver.mobileapp.R
import setting.dialog.ViewModelDialog

/**
 * The send button of the boilerplate choice dialog: sends the chosen boilerplate to the open
 * chat and closes the dialog. With nothing chosen the dialog stays open.
 */
class SendBoilerplateAction(
    private val adapter: BoilerplateChoiceAdapter,
    private val dialog: BindingDialog<*>,
    private val dialogHandler: ViewModelDialog,
) : () -> Unit {
    override fun invoke() {
        val text = adapter.selectedText
        if (text.isNullOrEmpty()) {
            dialogHandler.activity.showToast(dialogHandler.activity.getString(R.string.boilerplate_choose_warning), 0, null)
            return
        }
        dialogHandler.viewModel.sendMessage(text)
        dialog.dismiss()
    }
}
