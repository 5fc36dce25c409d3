/*
 * Binds each boilerplate row of a choice list to its BoilerplateData and gives the row's message
 * field a focus listener that holds this adapter, the row position and 0. The rows come from the
 * view model's boilerplateList, or from an empty list when that is null.
 */
package app.orderlist

import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingListAdapter
import app.binding2.BoilerplateItemBinding
import herodv.melneren.driver.mobileapp.R
import melneren.driver.mobileapp.main.viewModel.MainViewModel
import melneren.driver.mobileapp.setting.chat.boilerplate.model.BoilerplateData

class BoilerplateChoiceAdapter(
    val viewModel: MainViewModel
) : BindingListAdapter<BoilerplateData>(viewModel.boilerplateList ?: arrayListOf()) {

    val layoutResId: Int = R.layout.item_component_boilerplate_choice_list

    /** The item of the row whose field last gained focus (set by BoilerplateFocusChangeListener). */
    var selectedText: String? = null

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast to ItemViewHolder throws for any other holder type, while a null binding just
        // leaves the row unbound.
        val boilerplateItemBinding = (holder as ItemViewHolder).binding as BoilerplateItemBinding?
        if (boilerplateItemBinding != null) {
            boilerplateItemBinding.setBoilerplateData(items[position])
            // A new listener is made on every bind, so a recycled row reports its current position
            // and not the position it had before.
            val listener = BoilerplateFocusChangeListener(this, position, 0)
            boilerplateItemBinding.messageText.onFocusChangeListener = listener
        }
    }

    override fun getLayoutId(): Int = layoutResId
}
