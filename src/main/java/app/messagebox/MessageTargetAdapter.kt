/*
 * Shows the view model's chatUserList in a RecyclerView, binding each row's TargetData and the
 * shared MessageBoxViewModel into the target item layout.
 */
package app.messagebox

import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingListAdapter
import app.binding2.BaseTargetItemBinding
import herodv.melneren.driver.mobileapp.R
import messagebox.MessageBoxViewModel
import melneren.driver.mobileapp.setting.chat.model.TargetData

class MessageTargetAdapter(
	private val viewModel: MessageBoxViewModel
): BindingListAdapter<TargetData>(viewModel.chatUserList) {
	override fun getLayoutId(): Int = R.layout.item_component_message_target
	
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		// A null binding leaves the row unbound, and any holder that is not an ItemViewHolder
		// makes the cast throw.
		val binding = (holder as ItemViewHolder).binding as BaseTargetItemBinding?
		binding?.apply {
			setTargetData(items[position])
			setTargetViewModel(viewModel)
		}
	}
}
