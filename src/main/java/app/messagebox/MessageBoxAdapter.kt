package app.messagebox

import android.view.View
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingListAdapter
import app.binding.SwitchClickListener
import app.binding2.MessageBoxItemBinding
import app.chat.data.MessageBoxItem
import app.util.formatDateTime
import app.util.parseDateTime
import herodv.melneren.driver.mobileapp.R
import java.util.ArrayList
import java.util.Locale
import messagebox.MessageBoxViewModel

class MessageBoxAdapter(
	messageBoxItemList: ArrayList<MessageBoxItem>,
	val viewModel: MessageBoxViewModel
): BindingListAdapter<MessageBoxItem>(messageBoxItemList), Filterable {
	override fun getLayoutId(): Int = R.layout.item_component_message_box_list
	/**
	 * Starts as items. The item count and binding read this list, not items, so rows reflect the
	 * last filter.
	 */
	private var filteredList = items
	
	override fun getItemCount(): Int = filteredList.size
	
	/** The search box's filter: runs this adapter's own filter on the typed text. */
	class MessageBoxFilter(private val adapter: MessageBoxAdapter) {
		fun filter(text: CharSequence) = adapter.filter.filter(text)
	}

	override fun getFilter(): Filter {
		return object : Filter() {
			override fun performFiltering(constraint: CharSequence?): FilterResults {
				// An empty constraint restores the full list. Otherwise a row is kept when its
				// targetName contains the constraint, ignoring case in the default locale.
				filteredList = if (constraint.toString().isEmpty()) {
					items
				} else {
					val filtered = arrayListOf<MessageBoxItem>()
					items.forEach {
						if (it.targetName.lowercase(Locale.getDefault()).contains(constraint.toString().lowercase(Locale.getDefault()))) {
							filtered.add(it)
						}
					}
					filtered
				}
				
				return FilterResults().also {
					it.values = filteredList
				}
			}
			
			override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
				// Replaces the list set in performFiltering with the result value, then redraws
				// every row.
				filteredList = results?.values as ArrayList<MessageBoxItem>
				notifyDataSetChanged()
			}
		}
	}
	
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val binding = (holder as ItemViewHolder).binding as MessageBoxItemBinding?
		val data = filteredList[position]
		binding?.apply {
			// 채팅방 클릭
			boxLayout.setOnClickListener(SwitchClickListener(6, this@MessageBoxAdapter, data))
			messageUnreadAmountText.text = data.targetName	// 사용자 이름
			messageBoxItem.text = data.lastMessage			// 마지막 메세지
			
			// 마지막 채팅 시간 파싱
			val updateDay = data.lastUpdateTime.parseDateTime(1)
			// A time before midnight of the current date uses format 9, and one from today uses
			// format 10. An unparsable time leaves the text empty.
			val userText = if (updateDay != null) {
				updateDay.formatDateTime(
					if (viewModel.settings.value.currentDate().atTime(0, 0).isAfter(updateDay)) {
						9
					} else {
						10
					}
				)
			} else {
				null
			}
			
			messageContentText.text = userText ?: ""
			
			// 메세지 알림 개수
			messageDatetimeText.apply {
				// Counts above 99 show the capped string instead of the number.
				if (data.unreadAmount > 99) {
					text = holder.itemView.context.getString(R.string.tv_message_box_unread_amount_over_99)
					visibility = View.VISIBLE
				} else if (data.unreadAmount in 1..99) {
					text = data.unreadAmount.toString()
					visibility = View.VISIBLE
				}
			}
		}
	}
}
