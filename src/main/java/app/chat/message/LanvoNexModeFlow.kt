/*
 * Passes each Boolean from the source flow straight to the collector; each collect call collects
 * the source again.
 */
package app.chat.message

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LanvoNexModeFlow(private val source: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect { collector.emit(it) }
    }
}
