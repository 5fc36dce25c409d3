/*
 * Shows notices in a RecyclerView, diffing rows by id and then by NoticeData equality. Binding a
 * row sets its notice. If the notice is open and unread, a read request is launched on the view
 * model's scope. It gets a ClearNewIconBinding callback that restyles the row if it still shows
 * that notice. The fold icon's clicks go to an ActionClickListener built for the row.
 */
package noticelist

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.CoroutineErrorHandlers
import app.binding.DiffBindingAdapter
import app.binding2.NoticeDetailBinding
import app.orderlist.ActionClickListener
import herodv.melneren.driver.mobileapp.R
import notice.viewmodel.NoticeViewModel
import notice.viewmodel.RequestReadCoroutine
import melneren.driver.mobileapp.setting.notice.model.NoticeData
import kotlinx.coroutines.launch

class NoticeListAdapter(val viewModel: NoticeViewModel) : DiffBindingAdapter<NoticeData>(DIFF_CALLBACK) {
    override fun getLayoutId() = R.layout.item_component_notice_list

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<NoticeData>() {
            override fun areItemsTheSame(oldItem: NoticeData, newItem: NoticeData) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: NoticeData, newItem: NoticeData) = oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        ((holder as DiffViewHolder).binding as NoticeDetailBinding?)?.let { binding ->
            val currentData = currentList[position]

            // Must come before the read request: ClearNewIconBinding captures binding.notice when
            // constructed and compares against it later.
            binding.notice = currentData// now, binding is NoticeDetailBinding

            // Update 'isRead' status
            if (currentData.isOpen) {

                // Any rebind of an open row whose isRead is still 0 launches another request.
                if (currentData.isRead == 0)
                    // Runs in viewModelScope with failures sent to ioHandler, so it is cancelled
                    // when the view model is cleared.
                    viewModel.viewModelScope.launch(CoroutineErrorHandlers.ioHandler) { RequestReadCoroutine(viewModel, currentData, ClearNewIconBinding(binding))() }
            }

            // Set on every bind, replacing the listener from the row's previous notice.
            binding.icFoldState.setOnClickListener(ActionClickListener(7, currentData, this, binding))
        }
    }
}
