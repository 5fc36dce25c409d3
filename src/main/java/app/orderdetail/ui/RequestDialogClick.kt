/*
 * Confirms the order-done request: it launches RequestOrderDoneCoroutine on the view model's scope
 * with the IO error handler and dismisses the dialog without waiting for the result.
 */
package app.orderdetail.ui

import androidx.lifecycle.viewModelScope
import app.binding.BindingDialog
import app.binding.CoroutineErrorHandlers
import app.binding2.DialogButtonsBinding3
import app.orderdetail.viewmodel.RequestOrderDoneCoroutine
import kotlinx.coroutines.launch

class RequestDialogClick(
    private val dialog: BindingDialog<DialogButtonsBinding3>,
    private val dialogHelper: ExternDataDialogFactory
): () -> Unit {
    override fun invoke() {
        dialogHelper.viewModel.viewModelScope.launch(CoroutineErrorHandlers.ioHandler) {
            RequestOrderDoneCoroutine(dialogHelper.viewModel)()
        }
        dialog.dismiss()
    }
}
