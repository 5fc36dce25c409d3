package melneren.driver.mobileapp.main.viewModel

import app.services.f0_2
import kotlinx.coroutines.flow.FlowCollector
import t6.f_2
import ui.Services

internal class DetectionCollector(
    private val viewModel: MainViewModel,
    private val scope: f0_2,
) : FlowCollector<Any> {
    /**
     * Records the detected value as a non-fatal exception before stopping services.
     */
    override suspend fun emit(value: Any) {
        viewModel.crashReporter().crashlytics.recordException(MainViewModel.IllegalAppException("detected:[$value]"))

        Services.stop()
        f_2.d(scope)
    }
}
