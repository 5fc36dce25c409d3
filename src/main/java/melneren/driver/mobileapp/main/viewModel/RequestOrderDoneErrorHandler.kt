/*
 * Shows the error's message as a toast, or an empty string when the message is null.
 */
package melneren.driver.mobileapp.main.viewModel

import app.binding.Toast
import kotlinx.coroutines.flow.FlowCollector
import melneren.driver.mobileapp.base.order.Order

internal suspend fun FlowCollector<Order>.requestOrderDoneErrorHandler(
    model: MainViewModel,
    error: Throwable,
) = model.emitViewEvent(
    Toast(message = error.message.orEmpty()),
)
