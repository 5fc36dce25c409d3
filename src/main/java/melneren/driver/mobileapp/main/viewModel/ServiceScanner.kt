package melneren.driver.mobileapp.main.viewModel

import android.content.pm.PackageManager
import android.view.accessibility.AccessibilityManager
import h7.u_2
import kotlinx.coroutines.flow.FlowCollector
import t6.f_2

internal suspend fun FlowCollector<Any>.scanServices(
    viewModel: MainViewModel,
    accessibilityManager: AccessibilityManager,
) {
    // Rescans every 3,000 ms until a target matches. Every match returns immediately, so at most
    // one value is emitted.
    while (true) {
        for (id in viewModel.repository.detection.targets) {
            val prevId = viewModel.repository.detection.prevId
            // 이전 id가 대상 id와 일치하면 탐지
            if (prevId != null && u_2.k(prevId, id)) {
                emit(id)

                return
            }

            // 대상 패키지가 설치되어 있으면 탐지
            runCatching {
                viewModel.appContext.applicationContext.packageManager
                    .getPackageInfo(u_2.C(id).toString(), PackageManager.GET_META_DATA).applicationInfo
            }.getOrNull()?.run {
                emit(id)
                return
            }

            // 설치된 접근성 서비스 중 id와 일치하면 탐지
            accessibilityManager.installedAccessibilityServiceList.firstOrNull { u_2.k(it.id, id) }?.run {
                // This emits the matching service info itself, not the target id.
                emit(this)
                return
            }
        }

        f_2.h(3_000L)
    }
}
