package notice.viewmodel

import app.api.request
import app.notice2.NoticeReadContinuation
import app.notice2.ReadNoticeCollector
import melneren.driver.mobileapp.setting.notice.model.NoticeData

/**
 * Suspends until the flow completes; onSuccess is handed to the collector.
 */
suspend fun requestRead(viewModel : NoticeViewModel, notice : NoticeData, onSuccess : () -> Unit) =
    viewModel.lazyRepository.value.let { repo ->
        request { NoticeReadContinuation(repo, notice)() }.collect(
            ReadNoticeCollector(
                notice,
                repo,
                onSuccess
            )
        )
    }
