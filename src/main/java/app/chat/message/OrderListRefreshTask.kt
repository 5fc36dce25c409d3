/*
 * Runs one order-list refresh: it disables refreshing, clears local-database jobs, waits the
 * optional delay, and installs a handler that copies load progress into refreshMessage. Then it
 * calls onSuccess.
 */
package app.chat.message

import melneren.driver.mobileapp.main.viewModel.MainViewModel

suspend fun MainViewModel.orderListRefreshTask(afterLoadStarted: Long, onSuccess: (() -> Unit)?) {
    refreshMessage.value = "새로고침..."
    refreshEnabled.value = false
    localDBManager().clearJobs()
    if (afterLoadStarted > 0L) {
        kotlinx.coroutines.delay(afterLoadStarted)
    }
    // Progress messages reported while loading are shown as the refresh text.
    localDBManager().setMessageHandler(0, handler = fun(loading: Boolean, message: String) {
        if (!loading) {
            // A blank finished message leaves the previous text.
            if (message.isNotBlank()) {
                refreshMessage.value = message
            }
        } else {
            refreshMessage.value = ""
        }
    })
    refreshJob = null
    onSuccess?.invoke()
    // Keeps refresh disabled for ten more seconds after onSuccess.
    kotlinx.coroutines.delay(10*1000L)
    refreshEnabled.value = true
}
