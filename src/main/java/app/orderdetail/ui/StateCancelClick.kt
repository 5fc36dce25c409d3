/*
 * Click action for a buttons dialog: closes the dialog, then runs RequestStateCancel on the dialog
 * helper's view model.
 */
package app.orderdetail.ui

import androidx.lifecycle.viewModelScope
import app.binding.BindingDialog
import app.binding.CoroutineErrorHandlers
import app.binding2.DialogButtonsBinding
import app.orderdetail.viewmodel.RequestStateCancel
import kotlinx.coroutines.launch

class StateCancelClick(
    private val dialog: BindingDialog<DialogButtonsBinding>,
    private val dialogHelper: ExternDataDialogFactory
): () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        // Launched in the view model's scope, so the request outlives the dismissed dialog.
        dialogHelper.viewModel.viewModelScope.launch(CoroutineErrorHandlers.ioHandler) {
            RequestStateCancel(dialogHelper.viewModel)()
        }
    }
}
