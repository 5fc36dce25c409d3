/*
 * Shows a RecyclerView list of FeedbackType rows, each a sound or vibration choice for order
 * notifications. Binding a row sets its label and a click listener that receives this adapter and
 * the row's item. Attaching a row to the window starts a coroutine in the holder's lifecycle
 * scope. That coroutine collects the view model's sound or vibration flow and checks the row whose
 * code matches the current value. Selection state therefore comes from the view model's flows
 * rather than from the bind step.
 */
package setting.notifymethod

import android.graphics.Typeface
import androidx.lifecycle.lifecycleScope
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingListAdapter
import app.binding.CoroutineErrorHandlers
import app.binding.SwitchClickListener
import app.binding2.OrderSoundItemBinding
import app.config2.ConfigViewModel
import app.feedback.FeedbackType
import app.feedback.SoundType
import app.feedback.VibrationType
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.launch
import java.util.ArrayList

class ConfigOrderNotifyMethodAdapter(itemList: ArrayList<FeedbackType>, val viewModel: ConfigViewModel) : BindingListAdapter<FeedbackType>(itemList) {

    /**
     * Copies the read-only list into a new ArrayList so the primary constructor's type is
     * satisfied.
     */
    constructor(itemList: List<FeedbackType>, viewModel: ConfigViewModel) : this(ArrayList(itemList), viewModel)

    override fun getLayoutId(): Int = R.layout.item_component_config_notification_method_item

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val orderBottomItemHolder = holder as ItemViewHolder
        // A holder with a null binding is left unbound.
        val binding = orderBottomItemHolder.binding as OrderSoundItemBinding? ?: return
        // Reads the item at the holder's current adapter position rather than the position
        // argument.
        val data = items[orderBottomItemHolder.bindingAdapterPosition]
        binding.rbNotificationMethodItem.text = data.typeName
        binding.root.setOnClickListener(SwitchClickListener(7, this, data))
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val orderBottomItemHolder = holder as ItemViewHolder
        orderBottomItemHolder.lifecycleOwner?.lifecycleScope?.launch(CoroutineErrorHandlers.mainHandler) {
            // The item is read once, when the row is attached; the collector keeps comparing
            // against that item's code.
            val type = this@ConfigOrderNotifyMethodAdapter.items[orderBottomItemHolder.bindingAdapterPosition]
            // An item that is neither a SoundType nor a VibrationType matches no branch, so
            // nothing is collected for it.
            when(type) {
                is SoundType -> {
                    viewModel.soundFlow.collect { value ->
                        orderBottomItemHolder.binding?.run {
                            // For example, if soundFlow emits a value whose code equals this row's
                            // code, the row is checked and bold; every other sound row becomes
                            // unchecked and normal weight.
                            rbNotificationMethodItem.isChecked = value.code == type.code
                            rbNotificationMethodItem.setTypeface(null, if(rbNotificationMethodItem.isChecked) Typeface.BOLD else Typeface.NORMAL)
                        }
                    }
                }
                is VibrationType -> {
                    viewModel.vibrationFlow.collect { value ->
                        orderBottomItemHolder.binding?.run {
                            rbNotificationMethodItem.isChecked = value.code == type.code
                            rbNotificationMethodItem.setTypeface(null, if(rbNotificationMethodItem.isChecked) Typeface.BOLD else Typeface.NORMAL)
                        }
                    }
                }
            }
        }
    }

    // The base binding names the radio button after the sound list row.
    private val ViewDataBinding.rbNotificationMethodItem get() = (this as OrderSoundItemBinding).layOrderSoundItem
}
