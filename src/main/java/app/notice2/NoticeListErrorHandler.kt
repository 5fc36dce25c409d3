package app.notice2

import kotlinx.coroutines.flow.FlowCollector
import melneren.driver.mobileapp.setting.notice.model.NoticeData

class NoticeListErrorHandler {

    /**
     * The cause is never inspected, so every failure is reported the same way.
     */
    suspend fun handle(collector: FlowCollector<ArrayList<NoticeData>>, cause: Throwable) {
        collector.emit(ArrayList()) // 비어 있는 값이 올 때는 공지사항 조회 실패를 의미함
    }
}
