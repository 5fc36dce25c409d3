/*
 * Closes the address dialog, then sends the held selection and the trimmed detail text as an
 * address change request in a coroutine on the view model's scope.
 */
package app.orderdetail.ui

import androidx.lifecycle.viewModelScope
import app.binding.BindingDialog
import app.binding.CoroutineErrorHandlers
import app.binding2.AddressSearchBinding
import app.orderdetail.viewmodel.requestAddressChange
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import melneren.driver.mobileapp.api.orderDetail.AddressItem

class ConfirmAddressSelectionClick(
    private val dialog: BindingDialog<AddressSearchBinding>,
    private val dialogHelper: ExternDataDialogFactory,
    private val selectedAddressHolder: Ref.ObjectRef<AddressItem>,
    private val binding: AddressSearchBinding
): () -> Unit {
    override fun invoke() {
        // Dismissing first means the dialog closes even when no address was chosen and the
        // exception below is thrown.
        dialog.dismiss()
        // the selected address is a lateinit local of the dialog setup
        val selectedAddress = selectedAddressHolder.element
            ?: throw UninitializedPropertyAccessException("lateinit property selectedAddress has not been initialized")
        // Detail is read now, before the coroutine starts, and is null when the field has no text.
        val detail = binding.etAddressDetail.text?.trim()
        dialogHelper.viewModel.viewModelScope.launch(CoroutineErrorHandlers.ioHandler) {
            requestAddressChange(
                dialogHelper.viewModel, selectedAddress, detail
            )
        }
    }
}
