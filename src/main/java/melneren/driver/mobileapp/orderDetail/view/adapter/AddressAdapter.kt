package melneren.driver.mobileapp.orderDetail.view.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingListAdapter
import app.binding2.AbstractAddressBinding
import app.orderdetail.ui.AddressSelectListener
import herodv.melneren.driver.mobileapp.R
import melneren.driver.mobileapp.api.orderDetail.AddressItem

/**
 * The search results of the address change dialog. A tapped row is handed to onItemClick; each new
 * search replaces the rows.
 */
class AddressAdapter(
    var onItemClick: ((AddressItem) -> Unit)?,
) : BindingListAdapter<AddressItem>(ArrayList()), AddressSelectListener {

    override fun getLayoutId(): Int = R.layout.item_component_dialog_text

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as ItemViewHolder).binding as AbstractAddressBinding
        val item = items[position]
        binding.setAddress(item)
        binding.root.setOnClickListener { onItemClick?.invoke(item) }
    }

    override fun onAddressesLoaded(addresses: ArrayList<AddressItem>) {
        items = addresses
        notifyDataSetChanged()
    }
}
