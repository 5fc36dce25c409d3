/*
 * Lists BelraRioHistoryData rows in the point movement history layout, which is bound through
 * WithdrawHistoryItemBinding.
 */
package app.pointhistory

import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingListAdapter
import app.binding2.WithdrawHistoryItemBinding
import herodv.melneren.driver.mobileapp.R
import melneren.driver.mobileapp.setting.belraRioHistory.model.BelraRioHistoryData

/**
 * Starts empty. Each row is handed unchanged to the binding's historyData.
 */
class BelraRioHistoryAdapter: BindingListAdapter<BelraRioHistoryData>(arrayListOf()) {
	override fun getLayoutId(): Int = R.layout.item_component_point_movement_history
	
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		// A null binding leaves the row as inflated, and any holder other than an ItemViewHolder,
		// or a binding of another type, makes the cast throw.
		val binding: WithdrawHistoryItemBinding? = (holder as ItemViewHolder).binding as WithdrawHistoryItemBinding?
		binding?.also {
			it.historyData = items[position]
		}
	}
}
