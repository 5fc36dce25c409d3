/*
 * Binds each boilerplate message row of a RecyclerView list. The diff callback treats rows with
 * the same nid as the same item, and compares four fields to decide whether a row must be redrawn.
 * onBindViewHolder fills the row's icon, title, message and optional delete control from the item
 * at the holder's adapter position. getLayoutId supplies the row layout resource.
 */
package boilerplate.list

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActionClickListener
import app.binding.DiffBindingAdapter
import app.binding2.BoilerplateItemBinding2
import boilerplate.BoilerplateSettingViewModel
import chat.ChatTargetType
import herodv.melneren.driver.mobileapp.R
import melneren.driver.mobileapp.setting.chat.boilerplate.model.BoilerplateData

class BoilerplateListAdapter(val viewModel: BoilerplateSettingViewModel) : DiffBindingAdapter<BoilerplateData>(itemCallback) {

    private val itemLayoutId = R.layout.item_component_boilerplate_list

    companion object {
        val itemCallback = object : DiffUtil.ItemCallback<BoilerplateData>() {
            override fun areItemsTheSame(oldItem: BoilerplateData, newItem: BoilerplateData): Boolean {
                // Identity is nid alone, so a row whose message changes is updated in place rather
                // than removed and reinserted.
                return oldItem.nid == newItem.nid
            }

            override fun areContentsTheSame(oldItem: BoilerplateData, newItem: BoilerplateData): Boolean {
                // Only these four fields count as content, so a change limited to other fields of
                // BoilerplateData leaves the row as drawn.
                return oldItem.nid == newItem.nid && oldItem.message == newItem.message && oldItem.targetType == newItem.targetType && oldItem.isDeletable == newItem.isDeletable
            }

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The binding is cast as nullable, so a holder without a binding is skipped. The item is
        // read at bindingAdapterPosition rather than the position argument.
        val diffViewHolder = holder as DiffViewHolder
        (diffViewHolder.binding as BoilerplateItemBinding2?)?.let { binding ->
            val noticeData = currentList[diffViewHolder.bindingAdapterPosition]
            // Any target type other than customer, shop or company falls back to the common icon.
            val resId = when(noticeData.targetType) {
                ChatTargetType.TYPE_CUSTOMER -> R.drawable.ic_type_customer
                ChatTargetType.TYPE_SHOP -> R.drawable.ic_type_shop
                ChatTargetType.TYPE_COMPANY -> R.drawable.ic_type_company
                else -> R.drawable.ic_type_common
            }

            binding.boilerplateIcon.setImageResource(resId)

            binding.boilerplateText.text = noticeData.typeTitleString
            // Both branches set visibility and listener because holders are reused: a row recycled
            // from a deletable item would otherwise keep its visible control and old listener.
            // INVISIBLE keeps the control's space in the layout.
            if(noticeData.isDeletable) {
                binding.boilerplateIconText.visibility = View.VISIBLE
                binding.boilerplateIconText.setOnClickListener(ActionClickListener(3, this, noticeData))
            } else {
                binding.boilerplateIconText.visibility = View.INVISIBLE
                binding.boilerplateIconText.setOnClickListener(null)
            }

            binding.boilerplateDelete.text = noticeData.message
        }
    }

    override fun getLayoutId(): Int = itemLayoutId
}
