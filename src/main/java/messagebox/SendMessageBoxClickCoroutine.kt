/*
 * Fetches the chat target list through the view model's API inside the app's request wrapper and
 * hands it to the view model. A failure shows a toast with the error message and leaves the stored
 * list unchanged. Each step is a small class holding the view model, which carries all state
 * between them.
 */
package messagebox

import app.binding.Toast
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import melneren.driver.mobileapp.setting.chat.model.TargetData

class SendMessageBoxClickCoroutine(private val viewModel: MessageBoxViewModel) {
    suspend operator fun invoke() {
        app.api.request { FetchTargetListCoroutine(viewModel).invoke() }
            .catch { throwable -> SendMessageErrorCoroutine(viewModel).handle(throwable) }
            .collect(TargetListCollector(viewModel))
    }

    class FetchTargetListCoroutine(private val viewModel: MessageBoxViewModel) {
        suspend fun invoke() = with(viewModel){
            messageBoxApi.fetchTargetList(0, filterProjectName = "wda_Chat_GetMessageTargetList")
        }
    }

    class SendMessageErrorCoroutine(private val viewModel: MessageBoxViewModel) {
        fun handle(e: Throwable) = with(viewModel){
            emitViewEvent(Toast(appContext.getString(R.string.unknown_error_message, e.message)))
        }
    }

    class TargetListCollector(private val viewModel: MessageBoxViewModel) : FlowCollector<ArrayList<TargetData>> {
        override suspend fun emit(value: ArrayList<TargetData>) = with(viewModel){
            // Assigned before the event, so anything reacting to 8002 reads the new list rather
            // than an old or unset one.
            targetList = value
            emitViewEvent(8002)
        }

    }
}
