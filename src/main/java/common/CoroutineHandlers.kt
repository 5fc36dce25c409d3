package common

import app.binding.CoroutineErrorHandlers
import kotlin.coroutines.CoroutineContext

/**
 * The contexts adapters launch their collectors with: main thread, failures routed to the app's
 * error handler (CoroutineErrorHandlers).
 */
object CoroutineHandlers {
    val mainHandler: CoroutineContext get() = CoroutineErrorHandlers.mainHandler
}
