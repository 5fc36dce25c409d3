/*
 * Shows a message list with a live text filter and turns view-model events into navigation or a
 * target-choice dialog. Every emission of the message LiveData rebuilds the list adapter, and the
 * search box filters whichever adapter is current. One event opens a dialog listing targets. A
 * later event closes that dialog and opens the chat screen with the view model's selected target.
 */
package melneren.driver.mobileapp.setting.chat.messageBox.view

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.messagebox.MessageBoxAdapter
import app.messagebox.MessageTargetAdapter
import app.binding.BaseActivity
import app.binding.BindingDialog
import app.binding2.ChatListBinding
import app.binding2.RecyclerBinding
import dialogs.MessageBoxDialogs
import herodv.melneren.driver.mobileapp.R
import messagebox.MessageBoxViewModel
import melneren.driver.mobileapp.base.LinearLayoutManagerWrapper
import melneren.driver.mobileapp.setting.chat.boilerplate.view.BoilerplateSettingActivity
import melneren.driver.mobileapp.setting.chat.chatScreen.view.ChatScreenActivity
import melneren.driver.mobileapp.setting.chat.model.TargetData
import app.chat.data.getMessages
import ui.orEmpty
import org.koin.androidx.viewmodel.ext.android.getViewModel

class MessageBoxActivity : BaseActivity<ChatListBinding>() {
    override val layoutResId: Int
        get() = R.layout.activity_message_box
    override val viewModel: MessageBoxViewModel by lazy { getViewModel(clazz = MessageBoxViewModel::class) }
    /**
     * Despite its name this holds the dialog helper, not a list adapter; it is built on first use
     * from this activity and the view model.
     */
    val adapter: MessageBoxDialogs by lazy { MessageBoxDialogs(this, viewModel) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A local captured by the event lambda, so the target-choice event can close the dialog
        // that the earlier event opened.
        var targetBindingDialog: AlertDialog? = null

        binding.viewModel = viewModel

        binding.chatUserListLayout.addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The adapter is null until the first message list arrives, so typing before then
                // filters nothing.
                val adapter = binding.messageBoxSearch.adapter as MessageBoxAdapter?
                if (adapter != null) {
                    MessageBoxAdapter.MessageBoxFilter(adapter).filter(s?.trim().orEmpty())
                }

            }

        })

        binding.messageBoxSearch.layoutManager = LinearLayoutManagerWrapper(this)
        val messages = viewModel.messageBoxApi.getMessages()
        messages.observe(this){
            // the empty view is shown only while there is nothing to list
            binding.ivMessage.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            // A new adapter is built from a copy of each emitted list rather than updating the old
            // one.
            binding.messageBoxSearch.adapter = MessageBoxAdapter(ArrayList(it), viewModel)
        }

        observeEvents(viewModel.eventFlow) { event ->
            when (event) {
                0 -> finish()
                1 -> startActivity(Intent(this, BoilerplateSettingActivity::class.java))
                8002 -> {
                    val dialog = adapter.createTargetListDialog()
                    targetBindingDialog = dialog
                    dialog.show()
                }
                8003 -> {
                    // Dismiss only if the dialog is still showing, then drop the reference so a
                    // later event does not act on a stale dialog.
                    if (targetBindingDialog != null) {
                        if (targetBindingDialog!!.isShowing) {
                            targetBindingDialog!!.dismiss()
                        }
                        targetBindingDialog = null
                    }
                    val intent = Intent(this, ChatScreenActivity::class.java)
                    // TargetData implements Serializable, which is what allows it to be put as an
                    // Intent extra.
                    intent.putExtra("target",viewModel.targetData)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * An extension on the dialog helper so it can use that helper's activity and view model; the
     * caller shows the returned dialog.
     */
    private fun MessageBoxDialogs.createTargetListDialog(): BindingDialog<RecyclerBinding> {

        val dialog = BindingDialog<RecyclerBinding>(this.activity,R.layout.dialog_message_target_choice)
        dialog.binding.recyclerView.layoutManager = LinearLayoutManagerWrapper(this.activity)
        dialog.binding.recyclerView.adapter = MessageTargetAdapter(this.viewModel)

        return dialog
    }
}
