/*
 * Loads the driver's points and publishes them to the view model's point flow, or shows a toast
 * with the error message or a generic string.
 */
package app.chat.message

import app.api.request
import app.binding.Toast
import app.repository.getDriverPoint
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.flow.catch
import melneren.driver.mobileapp.main.viewModel.MainViewModel

class RequestPointAmountJob(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        val flow = request { viewModel.repository.getDriverPoint() }
        flow.catch { e ->
            viewModel.emitViewEvent(Toast(e.message ?: (viewModel.appContext.getString(R.string.unknown_error_message))))
        }.collect {
            // Only pointAmount is kept from each response.
            viewModel.pointAmountFlow.emit(it.pointAmount)
        }
    }
}
