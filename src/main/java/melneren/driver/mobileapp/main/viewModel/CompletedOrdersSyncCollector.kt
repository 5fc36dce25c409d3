/*
 * Drains completedOrdersChannel until the channel closes, running ResetOrderSoundFlag on each
 * received batch with an empty second list, under the default error handler.
 */
package melneren.driver.mobileapp.main.viewModel

import app.binding.CoroutineErrorHandlers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.completedOrdersSyncCollector(model: MainViewModel) {
    for (orders in model.completedOrdersChannel) {
        withContext(CoroutineErrorHandlers.defaultHandler) {
            app.localdb.coroutine.ResetOrderSoundFlag(
                orders, emptyList(), model.localDBManager()
            )()
        }
    }
}
