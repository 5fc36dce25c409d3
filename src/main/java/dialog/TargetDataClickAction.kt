/*
 * Handles the boilerplate dialog's send button for one target, using the view model's lastMessage.
 * Depending on targetData.type, it opens the chat screen, sends through SendMessageToShopAction,
 * or opens an SMS app with the text filled in. Any other type sends nothing, and the dialog is
 * dismissed in every case.
 */
package dialog

import android.content.Intent
import android.net.Uri
import app.binding.BindingDialog
import app.binding.CoroutineErrorHandlers
import app.binding.StartActivityRequest
import app.binding2.ListHeaderBinding
import androidx.lifecycle.viewModelScope
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.launch
import app.chat.message.SendMessageToShopAction
import melneren.driver.mobileapp.setting.chat.chatScreen.view.ChatScreenActivity
import melneren.driver.mobileapp.setting.chat.model.TargetData

class TargetDataClickAction(
    private val targetData: TargetData,
    private val factory: MainDialogFactory,
    private val dialog: BindingDialog<ListHeaderBinding>
) : () -> Unit {

    override fun invoke() {
        // Type 2 is messaged inside the app, type 4 by SMS to the target's number
        if (targetData.type == 2) {
            factory.viewModel.run {
                // When lastMessage is null, nothing is sent. Picking the direct-input entry opens
                // the chat screen with targetData rather than sending that entry's label as a
                // message.
                lastMessage?.let { message ->
                    if (message == appContext.getString(R.string.send_message_direct_input)) {
                        val intent = Intent(appContext, ChatScreenActivity::class.java)
                        intent.putExtra("targetData", targetData)
                        emitViewEvent(StartActivityRequest(intent))
                    } else {
                        viewModelScope.launch(
                            CoroutineErrorHandlers.mainHandler
                        ) {
                            SendMessageToShopAction(
                                this@run,
                                targetData
                            )()
                        }
                    }
                }
            }
        } else if (targetData.type == 4) {
            factory.viewModel.run {
                // targetData.name is used as the SMS recipient address.
                val smsUri = Uri.parse("sms:${targetData.name}")
                val intent = Intent(Intent.ACTION_SENDTO, smsUri).apply {
                    putExtra("sms_body", lastMessage)
                    // The activity is started from appContext, so the new-task flag is set;
                    // Android requires it when the starting context is not an Activity.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                appContext.startActivity(intent)
            }
        }
        dialog.dismiss()
    }
}
