/*
 * Passes the selected item's value to the view model as an order copy event and then closes the
 * copy dialog.
 */
package app.orderdetail.ui

import app.binding.BindingDialog
import app.binding2.CopyDialogBinding
import app.select.SelectItem

class ExternDataCopyObserver(
    private val dialog: BindingDialog<CopyDialogBinding>,
    private val dialogHelper: ExternDataDialogFactory
): (SelectItem) -> Unit{
    override fun invoke(it: SelectItem) {
        dialogHelper.viewModel.emitOrderCopy(it.value)
        dialog.dismiss()
    }
}
