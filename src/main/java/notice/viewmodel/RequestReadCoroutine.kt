/*
 * Sends a read request for one notice. requestRead wraps a NoticeReadContinuation call in request
 * and collects the resulting flow with a ReadNoticeCollector. That collector is given the notice,
 * the repository and the onSuccess callback.
 */
package notice.viewmodel

import app.api.request
import app.notice2.NoticeReadContinuation
import app.notice2.ReadNoticeCollector
import kotlinx.coroutines.CoroutineScope
import melneren.driver.mobileapp.api.MelnerenAPICommonResponse
import melneren.driver.mobileapp.setting.notice.model.NoticeData

/**
 * collect suspends until the flow completes, so the caller waits for the whole request.
 */
suspend fun requestRead(viewModel : NoticeViewModel, notice : NoticeData, onSuccess : () -> Unit) =
    viewModel.lazyRepository.value.let { repo ->
        request { NoticeReadContinuation(repo, notice)() }.collect(
            ReadNoticeCollector<MelnerenAPICommonResponse>(
                notice,
                repo,
                onSuccess
            )
        )
    }

/**
 * requestRead as a coroutine block (launch(block = ...)) or a plain suspend call.
 */
class RequestReadCoroutine(
    private val viewModel: NoticeViewModel,
    private val notice: NoticeData,
    private val onSuccess: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; both invoke forms run the same requestRead.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() = requestRead(viewModel, notice, onSuccess)
}
