package app.orderdetail.ui

import app.binding.BindingDialog

/**
 * Run after a manager's number was dialled from the admin contact list: closes that dialog.
 */
class ReloadClick(
    private val dialog: BindingDialog<*>,
    private val dialogHelper: ExternDataDialogFactory
): () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
