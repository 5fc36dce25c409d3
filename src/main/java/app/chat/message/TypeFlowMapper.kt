/*
 * Maps each integer code from the source flow to a BranchScope via fromCode, emitting results in
 * source order.
 */
package app.chat.message

import app.search.BranchScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TypeFlowMapper(private val source: Flow<Int>) : Flow<BranchScope> {
    override suspend fun collect(collector: FlowCollector<BranchScope>) {
        source.collect { collector.emit(BranchScope.fromCode(it)) }
    }
}
