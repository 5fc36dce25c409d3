/*
 * Maps a stream of flag masks to a stream of booleans for one LoginFlag, wrapping the downstream
 * collector anew on each collect.
 */
package driver.login

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CompanyFlagFlow(val source: Flow<Int>, val flag: LoginInfo.LoginFlag) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(CompanyFlagCollector(collector, flag))
    }

    // emits whether the flag bit is set in each upstream value
    class CompanyFlagCollector(
        private val collector: FlowCollector<Boolean>,
        private val flag: LoginInfo.LoginFlag
    ) :
        FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            // For example, 0x0005 tested with DIRECT_RUN_ABLE (0x0004) gives true.
            collector.emit((value and flag.bit) > 0)
        }
    }
}
