/*
 * Builds a flow of video URLs. A location step runs, each location is mapped to a video flow,
 * items are turned into URLs, and any failure that gets through becomes a toast and a -1 view
 * event.
 */
package app.recommendation

import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.flatMapLatest
import app.binding.BaseViewModel
import app.binding.CoroutineErrorHandlers
import app.binding.LegacyApi
import app.binding.Toast

import herodv.melneren.driver.mobileapp.R

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retry

import recommendvideo.ItemFlow
import recommendvideo.KoshaRepository
import recommendvideo.LocationFetchStep
import recommendvideo.LocationToVideoFlow
import recommendvideo.NullPointerCatcher
import recommendvideo.UrlFlow

class RecommendationVideoViewModel(
    val callback: LegacyApi? = null,
    repository: KoshaRepository,
) : BaseViewModel() {

    val videoUrlFlow = UrlFlow(
        ItemFlow(
            flow { LocationFetchStep(repository)(this) }.retry(Long.MAX_VALUE) { NullPointerCatcher()(it) }
                .flatMapLatest { LocationToVideoFlow(repository)(it) }
                .flowOn(CoroutineErrorHandlers.defaultHandler)
        )
    ).catch { throwable ->
        val message = throwable.message
        emitViewEvent(Toast(appContext.getString(R.string.no_connectivity_message, message)))
        emitViewEvent(-1)
    }

    val retrySignal = MutableStateFlow(0)

}
