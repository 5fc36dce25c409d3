/*
 * Holds the notice list and the unread count as StateFlows and runs the two notice calls. A list
 * fetch that fails becomes an empty list, so collectors still run. Both collectors update shared
 * state and call updateUnreadCount.
 */
package app.notice2

import app.api.NoticeApi
import app.api.request
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import melneren.driver.mobileapp.api.MelnerenAPICommonResponse
import melneren.driver.mobileapp.setting.notice.model.NoticeData

class NoticeManager(val noticeApi: NoticeApi) {

    val notices = MutableStateFlow<ArrayList<NoticeData>>(arrayListOf())

    val unreadCount = MutableStateFlow(0)

    /**
     * Only notices whose isRead is exactly 0 count as unread.
     */
    fun updateUnreadCount() {
        var unreadCount = 0
        for (notice in notices.value) {
            // Because && short-circuits, the counter only moves for unread notices; a wrap past
            // Int.MAX_VALUE turns it negative and throws.
            if (notice.isRead == 0 && ++unreadCount < 0)
                throw ArithmeticException("Count overflow has happened.")
        }
        // Published once, after the loop, so observers never see a partial count.
        this.unreadCount.value = unreadCount
    }

    suspend fun requestNoticeList(noticeId: Int, onComplete: (() -> Unit)?) {
        request {
        RequestNoticeListContinuation(this)
            .invoke()
        }
            .catch {
                // An error from request or the API is emitted as an empty list.
                NoticeListErrorHandler().handle(this, it)
            }.collect(SelectNoticeCollector<ArrayList<NoticeData>>(noticeId, this, onComplete))
    }

    suspend fun read(notice: NoticeData, onComplete: (() -> Unit)?) {
        request {
        NoticeReadContinuation(this, notice)
            .invoke()
        }
            .collect(ReadNoticeCollector<MelnerenAPICommonResponse>(notice, this, onComplete))
    }
}
