/*
 * Shows company call settings as a list of checkbox rows, diffing rows by company and driver and
 * comparing their contents by equality. Each bind gives the row's checkbox a
 * MultiActionClickListener with action code 0 and passes this adapter, so the listener can reach
 * viewModel and update the item.
 */
package app.orderlist

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.DiffBindingAdapter
import app.binding2.CheckBoxBinding
import app.company.CallSettingItem
import herodv.melneren.driver.mobileapp.R
import melneren.driver.mobileapp.main.viewModel.MainViewModel

class CallListAdapter(val viewModel: MainViewModel) : DiffBindingAdapter<CallSettingItem>(diffCallback){

    private val layoutId = R.layout.item_component_dialog_order_setting_call_list

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as DiffBindingAdapter.DiffViewHolder
        // Reads the row through the holder's adapterPosition rather than the position argument.
        val item = items[viewHolder.adapterPosition]
        val binding = viewHolder.binding as CheckBoxBinding?
        binding?.checkItem = item
        val hostView = binding?.checkBox
        // A fresh listener is set on every bind, so a recycled checkbox always acts on the row it
        // currently shows.
        hostView?.setOnClickListener(
            MultiActionClickListener(
                0,
                this,
                item,
                hostView
            )
        )
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<CallSettingItem>() {
            override fun areContentsTheSame(oldItem: CallSettingItem, newItem: CallSettingItem): Boolean = oldItem == newItem
            override fun areItemsTheSame(oldItem: CallSettingItem, newItem: CallSettingItem): Boolean {
                // Two rows are the same only when both company and driver match.
                return oldItem.id() == newItem.id()
                        && oldItem.kind == newItem.kind
            }
        }
    }
}

// A call-list row is one company of one driver (tbCompany's key): id is the company, kind the driver.
private fun CallSettingItem.id() = companyId
private val CallSettingItem.kind get() = driverId
