/*
 * Runs an endless sync loop in the given scope. Each pass syncs with ntpHost, reports any failure
 * to Crashlytics, then checks the cache to decide whether to wait.
 */
package app.time

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StartSyncCoroutine(
    private val scope: CoroutineScope,
    private val syncer: TimeSyncer,
    private val ntpHost: String
) {
    fun start() = scope.launch {
        while (true) {
            runCatching {
                syncer.syncWithHost(ntpHost)
            }.onFailure {
                syncer.firebaseUtil.value.crashlytics
                    .recordException(it)
            }

            // once a result is cached, resync hourly; otherwise retry right away
            syncer.cache.result
                .get()?.also {
                    // 1 * 1000 * 60 * 60 = 3,600,000 ms. Because the check reads the cache, a past
                    // success keeps this hourly pacing even when the latest sync failed.
                    val waitPeriodInMillis = 1 * 1000L * 60 * 60
                    delay(waitPeriodInMillis)
                }
        }
    }
}
