/*
 * Initialises the local message list by running InitMessageListSuspend on the view model's local
 * DB manager, suspending until it finishes.
 */
package app.chat.message

import app.binding.CoroutineErrorHandlers
import app.localdb.coroutine.InitMessageListSuspend
import kotlinx.coroutines.withContext
import melneren.driver.mobileapp.main.viewModel.MainViewModel

class InitMessageDataContinuation(private val viewModel: MainViewModel) : Any() {
    suspend operator fun invoke() {
        val manager = viewModel.localDBManager()
        val coroutineHandler = CoroutineErrorHandlers.defaultHandler
        // The default handler from CoroutineErrorHandlers is added to the coroutine context for
        // this call only.
        withContext(context = coroutineHandler) {
            val suspend = InitMessageListSuspend(manager)
            suspend.invoke()
        }
    }
}
