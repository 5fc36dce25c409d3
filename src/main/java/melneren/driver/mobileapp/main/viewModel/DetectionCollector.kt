/*
 * Handles a detection by recording an exception that names the detected value, calling
 * Services.stop(), and then cancelling the scope the detector runs in.
 */
package melneren.driver.mobileapp.main.viewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.cancel
import ui.Services

internal class DetectionCollector(
    private val viewModel: MainViewModel,
    private val scope: CoroutineScope,
) : FlowCollector<Any> {
    /**
     * Any value is accepted, because its string form is what goes into the message.
     */
    override suspend fun emit(value: Any) {
        viewModel.crashReporter().crashlytics.recordException(MainViewModel.IllegalAppException("detected:[$value]"))

        Services.stop()
        scope.cancel()
    }
}
