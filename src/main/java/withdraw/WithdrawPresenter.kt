package withdraw

import app.binding.ActivityHolder
import app.binding.BindingDialog
import app.binding2.RecyclerButtonBinding
import app.notice.AdminContact
import app.withdraw.WithdrawViewModel
import contact.AdminContactAdapter
import herodv.melneren.driver.mobileapp.R
import melneren.driver.mobileapp.base.LinearLayoutManagerWrapper
import melneren.driver.mobileapp.setting.withdraw.request.view.WithdrawActivity

/**
 * The withdraw screen's dialogs. The request dialog's listener reaches the view model through it.
 */
class WithdrawPresenter(activity: WithdrawActivity, @JvmField val viewModel: WithdrawViewModel) : ActivityHolder(activity) {

    /** With no account on file the driver is shown whom to ask. */
    fun showAdminContactDialog(contactList: ArrayList<AdminContact>) {
        val dialog = BindingDialog<RecyclerButtonBinding>(activity, R.layout.dialog_admin_contact_list)
        dialog.setCancelable(true)
        with(dialog.binding) {
            recyclerView.layoutManager = LinearLayoutManagerWrapper(activity)
            recyclerView.adapter = AdminContactAdapter(contactList) { dialog.dismiss() }
            button.setOnClickListener { dialog.dismiss() }
        }
        dialog.show()
    }
}
