/*
 * Marks the given order id as abandoned in the local database, running the write under the context
 * of the default coroutine error handler.
 */
package app.chat.message

import app.binding.CoroutineErrorHandlers
import app.localdb.coroutine.setAbandonedOrder
import kotlinx.coroutines.withContext
import melneren.driver.mobileapp.main.viewModel.MainViewModel

suspend fun setAbandonedOrderCoroutine(viewModel: MainViewModel, orderId: Long) {

    withContext(CoroutineErrorHandlers.defaultHandler) {
        viewModel.localDBManager().setAbandonedOrder(orderId)
    }
}
