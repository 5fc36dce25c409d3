package app.binding

import kotlin.coroutines.CoroutineContext

/**
 * The contexts click handlers launch their work in: a dispatcher with the app's error handler
 * (see [CoroutineErrorHandlers]).
 */
object CoroutineContextType {
    val IO: CoroutineContext get() = CoroutineErrorHandlers.ioHandler
    val DEFAULT: CoroutineContext get() = CoroutineErrorHandlers.defaultHandler
}
