/*
 * Bundles an activity with the chat screen view model so dialog actions can send messages.
 */
package setting.dialog

import app.binding.ActivityHolder
import app.binding.BaseActivity
import chat.viewmodel.ChatScreenViewModel

class ViewModelDialog (
    activity: BaseActivity<*>,
    val viewModel: ChatScreenViewModel
) : ActivityHolder(activity) {

}
