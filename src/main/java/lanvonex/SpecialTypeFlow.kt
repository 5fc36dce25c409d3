/*
 * Turns each upstream value, taken as a name string, into a TextMode via TextMode.fromName,
 * emitting in upstream order.
 */
package lanvonex

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialTypeFlow(
    private val upstream: Flow<Any?>
) : Flow<LanvoNexViewModel.TextMode>{
    override suspend fun collect(collector: FlowCollector<LanvoNexViewModel.TextMode>) {
        upstream.collect {
            // Upstream must emit non-null Strings, or this cast throws and collection ends.
            val name = it as String
            collector.emit(LanvoNexViewModel.TextMode.fromName(name)) // map effect
        }
    }
}
