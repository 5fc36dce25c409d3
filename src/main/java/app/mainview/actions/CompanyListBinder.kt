/*
 * Feeds the company call settings into the home list as a three-column vertical grid. The layout
 * manager and adapter are created only on first use, and later lists go to the existing adapter.
 */
package app.mainview.actions

import androidx.recyclerview.widget.GridLayoutManager
import app.binding2.OrderFilterBinding
import app.orderlist.CallListAdapter
import melneren.driver.mobileapp.main.view.MainActivity

class CompanyListBinder(private val binding: OrderFilterBinding, private val activity: MainActivity) :
    (List<app.company.CallSettingItem>) -> Unit {

    override fun invoke(companies: List<app.company.CallSettingItem>) {
        // An empty list is ignored, so the grid keeps whatever it showed before.
        if (companies.isNotEmpty()) {
            val rv = binding.homeList
            if (rv.layoutManager == null) {
                rv.layoutManager = GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false)
            }
            // The cast expects any adapter already on this list to be a CallListAdapter; another
            // adapter type would throw here.
            val adapter = rv.adapter as CallListAdapter?
            if (adapter != null) {
                adapter.submitList(companies)
            } else {
                // On first use, the adapter is built from the activity's view model, filled, and
                // only then attached.
                CallListAdapter(activity.viewModel).apply {
                    submitList(companies)
                }.also { rv.adapter = it }
            }
        }
    }
}
