/*
 * Asks the UI to open the order message dialog for one chat target by emitting that dialog's info
 * through the view model.
 */
package app.chat.message

import dialog.MainDialogFactory
import melneren.driver.mobileapp.main.viewModel.MainViewModel
import melneren.driver.mobileapp.setting.chat.model.TargetData

class TargetDataEmitter(
    private val viewModel: MainViewModel,
    private val target: TargetData,
) : Any() {
    suspend operator fun invoke() {
        viewModel.emitViewEvent(content = MainDialogFactory.OrderMessageDialogInfo(targetData = target))
    }
}
