/*
 * Marks one notice as read: the request wrapper runs the read continuation on the repository's
 * notice manager, and the responses go to a collector given the same notice, manager and onRead.
 */
package app.chat.message

import app.api.request
import app.notice2.NoticeReadContinuation
import app.notice2.ReadNoticeCollector
import melneren.driver.mobileapp.api.MelnerenAPICommonResponse
import melneren.driver.mobileapp.main.viewModel.MainViewModel
import melneren.driver.mobileapp.setting.notice.model.NoticeData

class RequestReadJob(
    private val viewModel: MainViewModel,
    private val notice: NoticeData,
    private val onRead: () -> Unit
) {
    suspend operator fun invoke() {
        // No catch is attached, so any error the request flow throws reaches the caller of invoke.
        request { NoticeReadContinuation(viewModel.repository.noticeManager, notice)() }.collect(
            ReadNoticeCollector<MelnerenAPICommonResponse>(notice, viewModel.repository.noticeManager, onRead)
        )
    }
}
