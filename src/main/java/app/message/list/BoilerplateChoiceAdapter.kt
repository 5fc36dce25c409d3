/*
 * Lists boilerplate messages and records which one the user last focused, so a caller can read the
 * chosen text from selectedText.
 */
package app.message.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingListAdapter
import app.binding2.BoilerplateItemBinding
import herodv.melneren.driver.mobileapp.R
import java.util.ArrayList
import melneren.driver.mobileapp.setting.chat.boilerplate.model.BoilerplateData

class BoilerplateChoiceAdapter(boilerplateList: ArrayList<BoilerplateData>) : BindingListAdapter<BoilerplateData>(boilerplateList) {
    /**
     * Exposed as a plain field for Java callers, and getLayoutId hands it to BindingListAdapter.
     */
    @JvmField
    val layoutId: Int = R.layout.item_component_boilerplate_choice_list

    /**
     * Null until some row's message field gains focus. After that it keeps the last focused item's
     * message, even once focus leaves.
     */
    var selectedText: String? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder with a binding of another class throws here, and a null binding skips the bind.
        val binding = (holder as BindingListAdapter.ItemViewHolder).binding as BoilerplateItemBinding?
        binding?.run {
            setBoilerplateData(items[position])

            // Remember the focused boilerplate as the current choice
            val listener = object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    if (hasFocus) {
                        // Stores the bound item's message, not the text currently in the field.
                        selectedText = items[position].message
                    }
                }
            }

            // Set on every bind, so a recycled row drops its old listener and reports the item at
            // its new position.
            messageText.setOnFocusChangeListener(listener)
        }
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}
