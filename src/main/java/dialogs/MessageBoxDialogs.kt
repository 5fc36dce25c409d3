package dialogs

import app.binding.ActivityHolder
import app.binding.BaseActivity
import messagebox.MessageBoxViewModel

/**
 * The message box screen's dialogs (the target chooser): the screen and its view model.
 */
class MessageBoxDialogs(activity: BaseActivity<*>, val viewModel: MessageBoxViewModel) : ActivityHolder(activity)
