/*
 * Drains pendingOrdersChannel until the channel closes, running ResetOrderSoundFlag on each batch
 * with an empty second list under the default handler.
 */
package melneren.driver.mobileapp.main.viewModel

import app.binding.CoroutineErrorHandlers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.pendingOrdersSyncCollector(model: MainViewModel) {
    for (orders in model.pendingOrdersChannel) {
        withContext(CoroutineErrorHandlers.defaultHandler) {
            app.localdb.coroutine.ResetOrderSoundFlag(
                orders, emptyList(), model.localDBManager()
            )()
        }
    }
}
