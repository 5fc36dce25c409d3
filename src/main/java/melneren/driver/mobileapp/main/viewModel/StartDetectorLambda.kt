package melneren.driver.mobileapp.main.viewModel

import android.content.Context
import android.view.accessibility.AccessibilityManager
import app.services.f0_2
import kotlinx.coroutines.flow.flow

internal suspend fun MainViewModel.startDetector(scope: f0_2) {
    val accessibilityManager = appContext.applicationContext
        .getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

    // The flow completes only after a detection, and the collector then stops services.
    flow<Any> { scanServices(this@startDetector, accessibilityManager) }.collect(DetectionCollector(this, scope))
}
