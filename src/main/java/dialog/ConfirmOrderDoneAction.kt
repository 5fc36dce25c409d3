/*
 * Click action for the order-done confirmation: asks the view model to mark the item's order done,
 * then closes the dialog.
 */
package dialog

import app.binding.BindingDialog
import app.binding2.DialogButtonsBinding3
import order.HomeOrderItem

class ConfirmOrderDoneAction(
    private val factory: MainDialogFactory,
    private val item: HomeOrderItem,
    private val dialog: BindingDialog<DialogButtonsBinding3>
) : () -> Unit {

    override fun invoke() {
        factory.viewModel.requestOrderDone(item.orderId)
        dialog.dismiss()
    }
}
