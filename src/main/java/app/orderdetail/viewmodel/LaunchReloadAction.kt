/*
 * Callback that launches the view model's requestPickup in its scope on the IO handler and returns
 * without waiting.
 */
package app.orderdetail.viewmodel

import androidx.lifecycle.viewModelScope
import app.binding.CoroutineErrorHandlers
import kotlinx.coroutines.launch

class LaunchReloadAction(private val viewModel: OrderDetailViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.viewModelScope
            .launch(CoroutineErrorHandlers.ioHandler) { viewModel.requestPickup() }
    }
}
