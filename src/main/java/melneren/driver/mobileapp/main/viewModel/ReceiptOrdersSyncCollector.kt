/*
 * Drains receiptOrdersChannel until the channel closes, splitting each element into orders and
 * flags and passing both to ResetOrderSoundFlag under the default handler.
 */
package melneren.driver.mobileapp.main.viewModel

import app.binding.CoroutineErrorHandlers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.receiptOrdersSyncCollector(model: MainViewModel) {
    for ((orders, flags) in model.receiptOrdersChannel) {
        withContext(CoroutineErrorHandlers.defaultHandler) {
            app.localdb.coroutine.ResetOrderSoundFlag(
                orders, flags, model.localDBManager()
            )()
        }
    }
}
