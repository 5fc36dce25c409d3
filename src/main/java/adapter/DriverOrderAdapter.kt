/*
 * Turns the chosen driver's orders into RecyclerView rows. The row layout comes from getLayoutId,
 * and onBindViewHolder gives each row's binding its order and the same view model.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingListAdapter
import app.binding2.DriverOrderBinding
import caldador.viewmodel.WatchAroundDriverViewModel
import herodv.melneren.driver.mobileapp.R
import melneren.driver.mobileapp.setting.caldador.model.DriverOrder

/**
 * The orders of the chosen driver, one row each.
 */
class DriverOrderAdapter(
    orders: List<DriverOrder>,
    private val viewModel: WatchAroundDriverViewModel,
) : BindingListAdapter<DriverOrder>(ArrayList(orders)) {

    override fun getLayoutId(): Int = R.layout.item_driver_orders

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both casts fail with ClassCastException unless the holder's binding was inflated from
        // item_driver_orders.
        val binding = (holder as ItemViewHolder).binding as DriverOrderBinding
        binding.setDriverOrder(items[position])
        binding.setOrderViewModel(viewModel)
    }
}
