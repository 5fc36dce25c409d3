/*
 * Waits delayMillis, sets the view model's finish time to 0, then dismisses the given warning
 * dialog.
 */
package dialog

import app.binding.BindingDialog
import app.binding2.TextBodyBinding
import kotlinx.coroutines.delay

suspend fun emptyTouchWarningDismiss(
    delayMillis: Long,
    factory: MainDialogFactory,
    dialog: BindingDialog<TextBodyBinding>
) {
    delay(delayMillis)
    factory.viewModel.setFinishTime(0L)
    dialog.dismiss()
}
