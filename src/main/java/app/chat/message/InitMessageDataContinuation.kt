package app.chat.message

import app.binding.CoroutineErrorHandlers
import app.localdb.coroutine.InitMessageListSuspend
import kotlinx.coroutines.withContext
import melneren.driver.mobileapp.main.viewModel.MainViewModel

class InitMessageDataContinuation(private val viewModel: MainViewModel) : Any() {
    suspend operator fun invoke() {
        // Messages load into orderStore first, outside the handler context. The list init below
        // then runs after that load has finished.
        viewModel.orderStore.loadInMessages()
        val manager = viewModel.orderStore
        val coroutineHandler = CoroutineErrorHandlers.defaultHandler
        // Only InitMessageListSuspend runs under defaultHandler.
        withContext(context = coroutineHandler) {
            val suspend = InitMessageListSuspend(manager, null)
            suspend.invoke(Unit)
        }
    }
}
