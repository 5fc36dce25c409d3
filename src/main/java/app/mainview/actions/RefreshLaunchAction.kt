/*
 * Launches a RequestPointAmountJob in the view model's scope, so the job is cancelled along with
 * the view model. CoroutineErrorHandlers.ioHandler is added to the coroutine's context.
 */
package app.mainview.actions

import androidx.lifecycle.viewModelScope
import app.binding.CoroutineErrorHandlers
import app.chat.message.RequestPointAmountJob
import kotlinx.coroutines.launch
import melneren.driver.mobileapp.main.view.MainActivity

class RefreshLaunchAction(
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        val model = activity.viewModel
        model.viewModelScope.launch(CoroutineErrorHandlers.ioHandler) { RequestPointAmountJob(model)() }
    }
}
