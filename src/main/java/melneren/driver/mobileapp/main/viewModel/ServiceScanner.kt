/*
 * Checks the repository's detection targets every three seconds against the previous id, installed
 * packages and installed accessibility services, emitting the first match and ending the scan.
 */
package melneren.driver.mobileapp.main.viewModel

import android.content.pm.PackageManager
import android.view.accessibility.AccessibilityManager
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.delay

internal suspend fun FlowCollector<Any>.scanServices(
    viewModel: MainViewModel,
    accessibilityManager: AccessibilityManager,
) {
    while (true) {
        for (id in viewModel.repository.detection.targets) {
            val prevId = viewModel.repository.detection.prevId
            // 이전 id가 대상 id와 일치하면 탐지
            if (prevId != null && prevId.contains(id)) {
                emit(id)

                // Each emit is followed by return, so at most one value is ever emitted.
                return
            }

            // 대상 패키지가 설치되어 있으면 탐지
            runCatching {
                viewModel.appContext.applicationContext.packageManager
                    .getPackageInfo(id.trim().toString(), PackageManager.GET_META_DATA).applicationInfo
            }.getOrNull()?.run {
                emit(id)
                return
            }

            // 설치된 접근성 서비스 중 id와 일치하면 탐지
            accessibilityManager.installedAccessibilityServiceList.firstOrNull { it.id.contains(id) }?.run {
                emit(this)
                return
            }
        }

        delay(3_000L)
    }
}
