package app.mainview.actions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlow(
    private val source: Flow<Long>
) : Flow<Long> {
    // Passes on only positive values from the source flow
    override suspend fun collect(collector: FlowCollector<Long>) {
        // Zero and negative values are dropped. The source is collected again for each new
        // collector.
        source.collect { value ->
            if (value > 0) collector.emit(value)
        }
    }
}
