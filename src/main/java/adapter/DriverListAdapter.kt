/*
 * Turns a list of nearby drivers into RecyclerView rows. The base adapter takes the row layout
 * from getLayoutId, and onBindViewHolder fills each row's binding with its driver and the shared
 * view model.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingListAdapter
import app.binding2.AroundDriverBinding
import caldador.viewmodel.WatchAroundDriverViewModel
import herodv.melneren.driver.mobileapp.R
import melneren.driver.mobileapp.setting.caldador.model.AroundDriver

/**
 * The drivers around, one row each; the row's click picks the driver through the view model.
 */
class DriverListAdapter(
    drivers: List<AroundDriver>,
    private val viewModel: WatchAroundDriverViewModel,
) : BindingListAdapter<AroundDriver>(ArrayList(drivers)) {

    override fun getLayoutId(): Int = R.layout.item_around_drivers

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast expects an ItemViewHolder whose binding was inflated from item_around_drivers.
        // Any other holder or layout throws ClassCastException here.
        val binding = (holder as ItemViewHolder).binding as AroundDriverBinding
        binding.setDriver(items[position])
        // Every row gets the same view model instance.
        binding.setViewModel(viewModel)
    }
}
