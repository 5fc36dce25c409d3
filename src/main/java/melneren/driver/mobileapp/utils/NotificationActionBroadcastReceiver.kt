/*
 * Handles the accept or deny action on a forced-assignment notification. It reads the order id,
 * dismisses the notification and, on a background coroutine, loads the order locally. It then
 * sends flag 8 to the server, stores flag 8 locally and sends a state change chosen by the intent
 * action. Any failure along this chain is shown as a short toast on the main thread.
 */
package melneren.driver.mobileapp.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.api.request
import app.binding.CoroutineErrorHandlers
import app.binding.LegacyApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.localdb.coroutine.LocalDBManager
import app.notice2.NotificationHelper.NotificationType
import app.notice2.NotificationHelper
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationActionBroadcastReceiver : BroadcastReceiver(), KoinComponent {
    private val legacyApi by inject<LegacyApi>()
    private val localDbManager by inject<LocalDBManager>()
    private val notificationHelper by inject<app.notice2.NotificationHelper>()

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) return
        // A missing extra yields -1L and stops here, so an order whose real id is -1 is ignored
        // too.
        val orderId = intent.getLongExtra("orderId", -1L).takeIf { it != -1L } ?: return
        // The notification id is the order id narrowed to Int, so ids beyond the Int range wrap.
        notificationHelper.cancelNotification(NotificationType.TYPE_FORCE_ASSIGN, orderId.toInt(), null)

        // A fresh scope is created per broadcast, and onReceive returns before this work finishes.
        CoroutineScope(CoroutineErrorHandlers.ioHandler).launch {
            // With no local copy of the order, nothing is sent.
            val order = localDbManager.findOrder(orderId) ?: return@launch

            request { legacyApi.updateDriverOrderFlag(orderId = order.orderId, drv_order_flag = 8) }
                .flatMapConcat {
                    localDbManager.updateOrderFlag(order.orderId, 8)
                    request {
                        // The action is checked only here, so an unknown action throws after flag
                        // 8 is already sent and stored; that exception has no message, so the
                        // toast falls back to the unknown-error string.
                        val state = when (intent.action) {
                            "herodv.melneren.driver.mobileapp.release.ACTION_FORCE_ASSIGN_ACCEPT" -> "wda_Order_RunRequest"
                            "herodv.melneren.driver.mobileapp.release.ACTION_FORCE_ASSIGN_DENY" -> "wda_Order_DriverAssignDeny"
                            else -> throw IllegalArgumentException()
                        }
                        legacyApi.updateOrderState(0, state, order.orderId, order.orderState)
                    }
                }.catch { exception ->
                    val message = exception.message ?: context?.getString(R.string.unknown_error_message)
                    // Toasts must be shown on the main thread.
                    withContext(CoroutineErrorHandlers.mainHandler) {
                        Toast.makeText(
                            context?.applicationContext,
                            message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }.collect()
        }
    }
}
