/*
 * Builds a cancelable copy dialog that shows the order's extern data, and exposes the activity and
 * view model that the dialog click handlers in this package use.
 */
package app.orderdetail.ui

import app.binding.ActivityHolder
import app.binding.BindingDialog
import app.binding2.CopyDialogBinding
import app.orderlist.ActionClickListener
import app.orderdetail.viewmodel.OrderDetailViewModel
import herodv.melneren.driver.mobileapp.R
import melneren.driver.mobileapp.base.order.Order
import melneren.driver.mobileapp.orderDetail.view.OrderDetailActivity

class ExternDataDialogFactory(
    activity: OrderDetailActivity,
    val viewModel: OrderDetailViewModel
) : ActivityHolder(activity) {
    fun createExternDataDialog(): BindingDialog<CopyDialogBinding> {
        return BindingDialog<CopyDialogBinding>(activity, R.layout.dialog_copy_content).apply dialog@{
            setCancelable(true)
            // With no order or no extern data string, the placeholder resource text is both shown
            // and handed to the copy action.
            val externDataString = (viewModel.order.value as Order?)?.externDataString
                ?: context.getText(R.string.empty_to_extern_data_copy)
            binding.apply {
                copyText.text = context.getText(R.string.extern_data_string)
                // The extern data goes into cancelText, while copyText holds the label.
                cancelText.text = externDataString
                bodyButton.setOnClickListener(ActionClickListener(1, externDataString, this@ExternDataDialogFactory, this@dialog))
                okButton.setOnClickListener(DialogDismissListener(this@dialog, 3))
            }
        }
    }
}
