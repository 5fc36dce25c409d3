package app.chat.message

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import melneren.driver.mobileapp.setting.notice.model.NoticeData

class UnreadNoticeFlow(private val upstream: Flow<List<NoticeData>>) : Flow<List<NoticeData>> {
    override suspend fun collect(collector: FlowCollector<List<NoticeData>>) {
        upstream.collect {
            // Keeps notices that are both unread (isRead == 0) and not ignored; an empty result is
            // still emitted.
            collector.emit(it.filter { noticeData ->
                noticeData.isRead == 0
            }.filter { noticeData ->
                !noticeData.isIgnored
            }.toList())
        }
    }
}
