/*
 * Callback that launches RequestAssignCoroutine in the view model's scope on the IO handler and
 * returns without waiting for it.
 */
package app.orderdetail.viewmodel

import androidx.lifecycle.viewModelScope
import app.binding.CoroutineErrorHandlers
import kotlinx.coroutines.launch

class LaunchRefreshAction(private val viewModel: OrderDetailViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.viewModelScope
            .launch(CoroutineErrorHandlers.ioHandler) { RequestAssignCoroutine(viewModel)() }
    }
}
