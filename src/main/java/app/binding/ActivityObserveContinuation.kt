/*
 * Passes each value the flow emits to the action, suspending until the flow completes.
 */
package app.binding

import kotlinx.coroutines.flow.Flow

suspend inline fun <T : Any> ActivityObserveContinuation(
    flow: Flow<T>,
    crossinline action: (T) -> Unit
) { flow.collect { action(it) } }
