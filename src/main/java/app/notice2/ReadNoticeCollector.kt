package app.notice2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import melneren.driver.mobileapp.api.MelnerenAPICommonResponse
import melneren.driver.mobileapp.setting.notice.model.NoticeData

class ReadNoticeCollector<T>(
    private val notice: NoticeData,
    private val manager: NoticeManager,
    private val onComplete: (() -> Unit)?,
) : FlowCollector<MelnerenAPICommonResponse> {

    /**
     * Any response marks the notice read locally, whatever the response contains.
     */
    override suspend fun emit(value: MelnerenAPICommonResponse) {
        // 읽음 처리됨을 마킹
        notice.isRead = 1

        // onComplete may touch the UI, so it runs on the main thread before the unread count is
        // recalculated.
        withContext(Dispatchers.Main) {
            onComplete?.invoke()
        }

        // 읽지 않았던 것이 읽음 마킹이 되었다면,
        // 가지고 있는 notice 리스트에서 읽지 않은 개수가 바뀌었을 것
        manager.updateUnreadCount()
    }
}
