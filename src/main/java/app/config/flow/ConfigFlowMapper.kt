/*
 * Collecting this flow wraps the downstream collector in MapCollector and then collects upstream,
 * so each integer id is emitted in order as FontScale.fromId of that id.
 */
package app.config.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ui.FontScale

class ConfigFlowMapper(private val upstream: Flow<Int>) : Flow<FontScale> {
    override suspend fun collect(collector: FlowCollector<FontScale>) {
        upstream.collect(MapCollector(collector))
    }

    class MapCollector(private val collector: FlowCollector<FontScale>) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            collector.emit(FontScale.fromId(value))
        }
    }
}
