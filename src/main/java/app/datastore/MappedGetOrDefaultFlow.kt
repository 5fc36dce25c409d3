/*
 * Turns a stream of preferences snapshots into a stream of a single key's value. Collection is
 * cold, so each collect call subscribes to the source again through a fresh inner collector.
 */
package app.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the value stored under [key] for every preferences snapshot of [flow].
 */
class MappedGetOrDefaultFlow(
    private val flow: Flow<Preferences>,
    private val key: Preferences.Key<Any>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(
            MappedGetOrDefaultCollector(
                collector = collector,
                key = key,
            )
        )
    }

    private class MappedGetOrDefaultCollector(
        private val collector: FlowCollector<Any?>,
        private val key: Preferences.Key<Any>,
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // The lookup uses the plain indexer, so a snapshot without the key emits null.
            collector.emit(value[key])
        }
    }
}
