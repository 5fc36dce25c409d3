/*
 * Binds a message box view model to an activity-held payment view dialog.
 */
package app.ui.payment

import app.binding.ActivityHolder
import app.binding.BaseActivity
import messagebox.MessageBoxViewModel

class PaymentViewDialog(activity: BaseActivity<*>, val viewModel: MessageBoxViewModel): ActivityHolder(activity)
