/*
 * Invoked as a callback: sends any selected text as a chat message, then closes the dialog.
 */
package setting.dialog

import app.binding.BindingDialog
import app.binding2.BoilerplateBinding
import app.message.list.BoilerplateChoiceAdapter

class DismissDialogAction(
    private val state: BoilerplateChoiceAdapter,
    private val dialog: BindingDialog<BoilerplateBinding>,
    private val binding: ViewModelDialog
) : () -> Unit {
    override fun invoke() {
        // A null selection skips sending.
        state.selectedText?.let { binding.viewModel.sendMessage(it) }
        dialog.dismiss()
    }
}
