/*
 * Builds and shows the admin contact dialog when asked. It is a cancelable dialog that lists the
 * view model's admin contacts, and its button closes it.
 */
package presenter

import app.binding.ActivityHolder
import app.binding.BindingDialog
import app.binding2.RecyclerButtonBinding
import contact.AdminContactAdapter
import driverinfo.viewmodel.DriverInfoViewModel
import herodv.melneren.driver.mobileapp.R
import melneren.driver.mobileapp.base.LinearLayoutManagerWrapper
import melneren.driver.mobileapp.setting.driverInfo.view.DriverInfoActivity

/**
 * The driver-info screen's dialogs: the admin contacts the view model loaded (event 2).
 */
class DriverInfoPresenter(activity: DriverInfoActivity, val viewModel: DriverInfoViewModel) : ActivityHolder(activity) {

    fun showAdminContactList() {
        val dialog = BindingDialog<RecyclerButtonBinding>(activity, R.layout.dialog_admin_contact_list)
        dialog.setCancelable(true)
        with(dialog.binding) {
            recyclerView.layoutManager = LinearLayoutManagerWrapper(activity)
            // The adapter gets the contacts as they stand when the dialog opens, plus a callback
            // that dismisses the dialog.
            recyclerView.adapter = AdminContactAdapter(viewModel.adminContacts) { dialog.dismiss() }
            button.setOnClickListener { dialog.dismiss() }
        }
        dialog.show()
    }
}
