/*
 * Runs the service scan as a cold flow and collects it with DetectionCollector, suspending until
 * the scan returns or the scope is cancelled.
 */
package melneren.driver.mobileapp.main.viewModel

import android.content.Context
import android.view.accessibility.AccessibilityManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow

internal suspend fun MainViewModel.startDetector(scope: CoroutineScope) {
    val accessibilityManager = appContext.applicationContext
        .getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

    flow<Any> { scanServices(this@startDetector, accessibilityManager) }.collect(DetectionCollector(this, scope))
}
