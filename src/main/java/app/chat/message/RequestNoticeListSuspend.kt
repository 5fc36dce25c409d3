/*
 * Forwards a notice-list request, with its type and completion callback, to the notice manager
 * held by the view model's repository.
 */
package app.chat.message

import app.notice2.NoticeListErrorHandler
import app.notice2.SelectNoticeCollector
import kotlinx.coroutines.flow.catch
import melneren.driver.mobileapp.main.viewModel.MainViewModel

suspend fun requestNoticeList(viewModel: MainViewModel, noticeType: Int, onComplete: () -> Unit) {
    val noticeManager = viewModel.repository.noticeManager

    noticeManager.requestNoticeList(noticeType, onComplete)
}
