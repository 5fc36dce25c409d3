/*
 * Inserts the view model's current target data into its order store under the default error
 * handler. The targetData field must be set first, or the lateinit read throws.
 */
package messagebox

import app.binding.CoroutineErrorHandlers
import app.localdb.coroutine.InsertTargetJob
import kotlinx.coroutines.withContext

class MessageBoxItemClickCoroutine(private val viewModel: MessageBoxViewModel) {
    suspend operator fun invoke() = with(viewModel) {
        withContext(CoroutineErrorHandlers.defaultHandler) { InsertTargetJob(orderStore, targetData)() }
    }
}
