/*
 * Runs a chat conversation with one TargetData taken from the launching intent's "target" extra.
 * onCreate puts the target into the view model, binds the layout and sets up a message
 * RecyclerView whose adapter is refreshed from viewModel.messages. It also sends trimmed input
 * through sendMessage and reacts to eventFlow codes 0 (close) and 8004 (boilerplate picker).
 * onNewIntent can swap the target later and resets scrolling so the new conversation opens at its
 * end.
 */
package melneren.driver.mobileapp.setting.chat.chatScreen.view

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.asLiveData
import chatdialog.SendBoilerplateAction
import setting.dialog.ViewModelDialog
import chat.viewmodel.ChatScreenViewModel
import app.binding.BaseActivity
import app.binding.BindingDialog
import app.binding.CoroutineErrorHandlers
import app.binding2.ChatInputBinding
import app.binding2.BoilerplateBinding
import dialog.DismissClickListener
import herodv.melneren.driver.mobileapp.R
import app.widget.textfield.MultiClickListener
import app.viewmodel.CoroutineScopeProvider
import app.chat.listeners.LayoutChangeHandler
import melneren.driver.mobileapp.base.LinearLayoutManagerWrapper
import app.message.list.BoilerplateChoiceAdapter
import app.message.list.MessageListAdapter
import melneren.driver.mobileapp.setting.chat.model.TargetData
import ui.setThrottledClick

class ChatScreenActivity : BaseActivity<ChatInputBinding>() {
    
    /**
     * Set from the "target" extra in onCreate and replaced in onNewIntent; when it is null the
     * screen warns and closes.
     */
    @JvmField
    var target: TargetData? = null
    
    override val viewModel: ChatScreenViewModel by lazy {
        CoroutineScopeProvider.provide(
            this@ChatScreenActivity,
            ChatScreenViewModel::class
        ) as ChatScreenViewModel 
    }
    
    override val layoutResId: Int
        get() = R.layout.activity_chat_screen
    
    /**
     * This dialog helper wraps the activity and view model, and the 8004 handler reads its
     * activity and viewModel to build the boilerplate picker.
     */
    val adapter by lazy { ViewModelDialog(
        this,
        viewModel
    ) }
    override val vm: ViewModelDialog
        get() = adapter
    
    /**
     * Forces one scroll to the last message on the next list update; it starts true for the first
     * load and is re-armed on each target switch.
     */
    private var scrollToBottom: Boolean = true
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        // as? gives null when the extra is missing or not a TargetData, which sends control to the
        // else branch.
        target = extras?.get("target") as? TargetData
        if (target != null) {
            viewModel.selectedTarget.value = target
            binding.setViewModel(viewModel)
            val messageList = binding.ivBtnCamera
            messageList.layoutManager = LinearLayoutManagerWrapper(this)
            // No item animations run on the full-list refreshes done by the messages observer.
            messageList.itemAnimator = null
            // Starts empty; the messages observer swaps in each new list.
            messageList.adapter = MessageListAdapter(emptyList())
            messageList.addOnLayoutChangeListener(LayoutChangeHandler(messageList, 1))
            binding.etMessageContent.setThrottledClick(200L) {
                // The input is trimmed, so whitespace-only text counts as empty and only shows a
                // warning.
                val message = binding.chatLayout.text.toString().trim()
                if (message.isEmpty()) {
                    showToast(getString(R.string.warning_send_empty_message), 0, null)
                    return@setThrottledClick
                }
                viewModel.sendMessage(message)
                // The input is cleared only after sendMessage, never on the empty-message path.
                binding.chatLayout.setText(null)
            }
            binding.ivBtnImage.setOnClickListener(MultiClickListener(this, 6))
            viewModel.selectedTargetFlow.asLiveData(CoroutineErrorHandlers.mainHandler).observe(this) {
                binding.handler.setTitle(it.name)
            }
            viewModel.messages.observe(this) { list ->
                val messageAdapter = binding.ivBtnCamera.adapter as MessageListAdapter?
                if (messageAdapter != null) {
                    messageAdapter.messages = list
                    messageAdapter.notifyDataSetChanged()
                }
                // With no layout manager yet, the data is updated but scrolling is skipped.
                val layoutManager = binding.ivBtnCamera.layoutManager ?: return@observe
                val adapter = binding.ivBtnCamera.adapter as MessageListAdapter
                // pos is -1 for an empty list, which skips scrolling; with 10 messages pos is 9,
                // and the list follows if item 8 was the last one visible.
                val pos = adapter.itemCount - 1
                // Follow new messages only when the list was already at the bottom, the last item is of type 0, or a scroll was requested
                if (pos != -1 && ((layoutManager as LinearLayoutManagerWrapper).findLastVisibleItemPosition() == pos - 1 || adapter.getItemViewType(pos) == 0 || scrollToBottom)) {
                    // Cleared before scrolling, so the forced scroll happens once per load or
                    // target switch.
                    scrollToBottom = false
                    binding.ivBtnCamera.scrollToPosition(pos)
                }
            }
            observeEvents(viewModel.eventFlow) {
                if (it == 0) {
                    finish()
                } else if (it == 8004) {
                    val dialogHandler = adapter
                    val activity = dialogHandler.activity
                    val dialog = BindingDialog<BoilerplateBinding>(activity, R.layout.dialog_boilerplate_choise)
                    val dialogBinding = dialog.binding
                    val choiceAdapter = BoilerplateChoiceAdapter(dialogHandler.viewModel.boilerplateList)
                    val boilerplateList = dialogBinding.boilerplateList
                    boilerplateList.layoutManager = LinearLayoutManagerWrapper(activity)
                    boilerplateList.adapter = choiceAdapter
                    dialogBinding.closeButton.setThrottledClick(action = SendBoilerplateAction(choiceAdapter, dialog, dialogHandler))
                    dialogBinding.titleText.setOnClickListener(DismissClickListener(dialog, 7))
                    dialog.show()
                }
            }
        } else {
            // Without a valid target nothing is bound; the screen warns and closes.
            showToast("메시지 대상 정보가 잘못되었습니다.", 0, null)
            finish()
        }
    }
    
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // On a new intent to this instance, a missing target keeps the current conversation and
        // only shows a warning.
        intent?.let { startIntent ->
            val extras = startIntent.extras
            val data = extras?.get("target") as? TargetData
            if (data == null) {
                showToast("메시지 대상 전환에 실패하였습니다.", 0, null)
                return
            }
            // Re-arms the scroll so the new target's messages open at the last one.
            scrollToBottom = true
            target = data
            viewModel.selectedTarget.value = data
        }
    }

    companion object {
        const val zeroCode = 0
    }
}
