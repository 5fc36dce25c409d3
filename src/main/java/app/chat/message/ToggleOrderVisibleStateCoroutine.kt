/*
 * Stores the given CallSettingItem through the local database manager's insertEntity, running the
 * insert in a context that carries the default coroutine error handler.
 */
package app.chat.message

import app.binding.CoroutineErrorHandlers
import app.company.CallSettingItem
import app.localdb.coroutine.insertEntity
import kotlinx.coroutines.withContext
import melneren.driver.mobileapp.main.viewModel.MainViewModel

suspend fun toggleOrderVisibleStateCoroutine(
    viewModel: MainViewModel,
    orderItemVisibleState: CallSettingItem
) {
    withContext(CoroutineErrorHandlers.defaultHandler) {
        viewModel.localDBManager().insertEntity(orderItemVisibleState)
    }
}
