package app.notice2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import melneren.driver.mobileapp.setting.notice.model.NoticeData

class SelectNoticeCollector<T>(
    private val noticeId: Int,
    private val manager: NoticeManager,
    private val onComplete: (() -> Unit)?,
) : FlowCollector<ArrayList<NoticeData>> {

    override suspend fun emit(value: ArrayList<NoticeData>) {
        // The list is stored first: a list equal to the one held is not taken by the StateFlow,
        // so the notice is opened in the list the manager keeps.
        // The list is stored before counting, so the count below reflects it.
        manager.notices.value = value

        // A negative id means open nothing. Only the first notice with that id is opened, and none
        // if the list lacks it.
        if (noticeId > -1) {
            manager.notices.value.firstOrNull {
                it.id == noticeId
            }?.apply {
                isOpen = true
            }
        }

        // 읽지 않은 갯수를 업데이트 해야 함
        manager.updateUnreadCount()

        withContext(Dispatchers.Main) {
            onComplete?.invoke()
        }
    }
}
