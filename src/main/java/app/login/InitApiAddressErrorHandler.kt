/*
 * Adapts a plain error callback to a flow catch-style handler, ignoring the collector and passing
 * on only the throwable.
 */
package app.login

import kotlinx.coroutines.flow.FlowCollector

class InitApiAddressErrorHandler(private val action: (cause: Throwable) -> Unit): suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, error: Throwable) {
        action(error)
    }
}
