/*
 * Passes upstream notice lists through unchanged but drops each empty one, so collectors never
 * receive an empty list; it behaves like filter { it.isNotEmpty() }.
 */
package app.chat.message

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import melneren.driver.mobileapp.setting.notice.model.NoticeData

class NonEmptyListFlow(private val upstream: Flow<List<NoticeData>>) : Flow<List<NoticeData>> {
    override suspend fun collect(collector: FlowCollector<List<NoticeData>>) {
        val collector = NonEmptyListFlow.NonEmptyListCollector(collector)
        upstream.collect(collector)
    }

    class NonEmptyListCollector(
        private val downstream: FlowCollector<List<NoticeData>>,
    ) : FlowCollector<List<NoticeData>> {
        override suspend fun emit(value: List<NoticeData>) {
            // An empty list is skipped, and collection goes on with the next upstream value.
            if (value.isNotEmpty()) {
                downstream.emit(value)
            }
        }
    }

}
