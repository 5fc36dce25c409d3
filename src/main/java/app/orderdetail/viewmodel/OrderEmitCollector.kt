/*
 * Collector that, for each order, first posts a force-assign notification on the main handler. It
 * then asks the repository to change the order's flag and writes the same flag to the local
 * database for each response.
 */
package app.orderdetail.viewmodel

import app.api.request
import app.binding.CoroutineErrorHandlers
import app.binding.Toast
import app.notice2.NotificationHelper
import app.notice2.ForceAssignNotification
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.withContext
import orderdetail.repository.ForceAssigningChangeFlagCoroutine
import melneren.driver.mobileapp.base.order.Order

internal class OrderEmitCollector(
    private val viewModel: OrderDetailViewModel
) : FlowCollector<Order> {
    override suspend fun emit(value: Order) {
        emitOrder(value)
    }

    suspend fun emitOrder(order: Order) {
        // The notification is posted before the request starts, so it is shown even when the
        // request later fails.
        withContext(CoroutineErrorHandlers.mainHandler) {
            val helper: NotificationHelper = viewModel.notificationHelper
            ForceAssignNotification(helper, order).post()
        }

        val changeResult = request(
            ForceAssigningChangeFlagCoroutine(
                viewModel.repository,
                order.orderId,
                8
            )
        ).catch { throwable ->
            viewModel.emitViewEvent(Toast(
                viewModel.appContext.getString(
                    R.string.unknown_error_message,
                    throwable.message
                )
            ))
        }

        changeResult.collect { response ->
            viewModel.repository.localDBManager.updateOrderFlag(order.orderId, 8)
        }
    }
}
