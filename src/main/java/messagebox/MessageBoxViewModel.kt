/*
 * Holds the message box screen's state: the fetched chat targets, the chosen target, and the chat
 * API and clock its coroutines use. chatUserList and selectedTarget read and write the same
 * lateinit fields, so reading them before a fetch or selection throws. Confirm and cancel send
 * view events 0 and 1.
 */
package messagebox

import app.binding.ActionCallback
import app.binding.BaseViewModel
import app.chat.data.ChatTargetApi
import org.koin.java.KoinJavaComponent.inject
import app.time.CurrentTimeProvider
import melneren.driver.mobileapp.setting.chat.model.TargetData

class MessageBoxViewModel(val messageBoxApi: ChatTargetApi) : BaseViewModel(), ActionCallback {
    private val timeProvider by inject(CurrentTimeProvider::class.java)

    /** The synced clock, read by the box list to tell today's chats from older ones. */
    val settings: Lazy<CurrentTimeProvider> = inject(CurrentTimeProvider::class.java)

    lateinit var targetData: TargetData
    lateinit var targetList : ArrayList<TargetData>
    val chatUserList: ArrayList<TargetData> get() = targetList
    var selectedTarget: TargetData
        get() = targetData
        set(value) { targetData = value }
    override fun onConfirm() {
        emitViewEvent(0)
    }

    override fun onCancel() {
        emitViewEvent(1)
    }
}
