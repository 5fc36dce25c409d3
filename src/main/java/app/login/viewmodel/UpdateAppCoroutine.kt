/*
 * Downloads the update APK through a channel flow running on the default handler and feeds
 * progress and the finished file to UpdateProgressCollector. Failures open a retry dialog via
 * UpdateAppErrorHandler.
 */
package app.login.viewmodel

import app.binding.CoroutineErrorHandlers
import app.login.DownloadApk
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * The collector gets this launch's scope so it can check for cancellation.
 */
fun LoginViewModel.updateApp(onDone: () -> Unit) = safeViewModelScope.launch(CoroutineErrorHandlers.ioHandler) {
    channelFlow(
        DownloadApk(
            this@updateApp.appInfo, appContext
        )
    ).flowOn(CoroutineErrorHandlers.defaultHandler).catch {
        UpdateAppErrorHandler(this@updateApp)(it)
    }.collect(
        UpdateProgressCollector(
            viewModel = this@updateApp,
            onDone = onDone,
            scope = this@launch
        )
    )


}
