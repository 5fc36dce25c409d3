/*
 * Base for screen view models: it supplies Koin-injected order storage, repository and helper
 * services, and one channel of one-shot view events. Every emit helper wraps its payload in Event
 * and sends it from viewModelScope, so snackbars, toasts, integer codes and activity requests
 * reach the screen through eventFlow. The forced-assignment actions first cancel that order's
 * force-assign notification and then collect a repository flow whose failures become
 * SnackBarMessage events. The channel is closed in onCleared.
 */
package app.binding

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.notice2.NotificationHelper.NotificationType
import app.localdb.coroutine.LocalDBManager
import app.notice.FirstOrderFlow
import app.notice.LocalOrderRepository
import app.notice.OrderNotificationFlow
import app.notice2.NotificationHelper
import app.order.ForceAssignOrder
import app.order.ChangeOrderFlagFlow
import app.order.OrderStateFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent.inject
import melneren.driver.mobileapp.base.order.Order.OrderFlag
import melneren.driver.mobileapp.base.order.Order.OrderState
import melneren.driver.mobileapp.orderDetail.view.OrderDetailActivity
import ui.Services

abstract class BaseViewModel : ViewModel() {

    /**
     * Resolved from the Koin global container while the view model is being constructed, so Koin
     * must already be started before any subclass is created.
     */
    @SuppressLint("StaticFieldLeak")
    @JvmField
    val appContext: Context = GlobalContext.get().get()

    /**
     * `by inject` is lazy, so each service is looked up on first access rather than at
     * construction.
     */
    private val assignmentManager: NotificationHelper by inject(NotificationHelper::class.java)

    val orderStore: LocalDBManager by inject(LocalDBManager::class.java)
    /**
     * Registered under the named qualifier "firebaseUtil", so an unqualified Services binding
     * would not satisfy it.
     */
    val firebaseUtil: Services by inject(Services::class.java, named("firebaseUtil"))
    val orderRepository: LocalOrderRepository by inject(LocalOrderRepository::class.java)

    /**
     * A default Channel has no buffer, so each send suspends until a receiver takes the event, and
     * each event goes to exactly one receiver.
     */
    private val eventChannel = Channel<Event<Any>>()
    val eventFlow: Channel<Event<Any>> = eventChannel

    val loadState: MutableStateFlow<LoadState> =
        MutableStateFlow(LoadState.NotLoading)

    public override fun onCleared() {
        eventChannel.close()
    }

    fun emitViewEvent(content: Any) {
        // The send runs in its own coroutine, so callers that do not suspend return at once, even
        // if nothing is receiving yet.
        viewModelScope.launch(CoroutineErrorHandlers.ioHandler) {
            eventChannel.send(Event(content))
        }
    }

    /** Error codes travel as plain Int view events, which the screen's own observer handles. */
    fun emitErrorCode(code: Int) = emitViewEvent(code)

    /** An event code for the screen, as emitErrorCode (the Java click listeners call it so). */
    fun emitEvent(code: Int) = emitViewEvent(code)

    fun showToast(toast: Toast) = emitViewEvent(toast)

    /** The application context, as the screens' coroutines read it. */
    val context: Context get() = appContext

    /**
     * The notification is cancelled before the request is made, so it disappears even if
     * assignOrder later fails. A failure then shows a snackbar, using an empty text when the
     * exception has no message.
     */
    fun actionForceAssignAccept(order: ForceAssignOrder) {
        assignmentManager.cancelNotification(NotificationType.TYPE_FORCE_ASSIGN, order.orderId.toInt(), null)
        viewModelScope.launch(CoroutineErrorHandlers.defaultHandler) {
            orderRepository
                .assignOrder(order.orderId)
                .catch { e ->
                    e.printStackTrace()
                    emitViewEvent(
                        SnackBarMessage(
                        message = e.message ?: ""
                    ))
                }
                .collect()
        }
    }

    /**
     * distinctUntilChanged drops a value equal to the one before it, so repeated database
     * emissions of the same first order do not reach OrderNotificationFlow again.
     */
    fun getOrderFlow(): OrderNotificationFlow {
        val flow = orderRepository.getOrderDataSource().orderDao
            .observeAssignRequestedOrders(orderRepository.photoService.driverId)
        val firstOrderFlow = FirstOrderFlow(flow).distinctUntilChanged()
        return OrderNotificationFlow(firstOrderFlow, orderRepository)
    }

    /**
     * The flow builder defers the work: marking the order CHECKED and then moving it to RECEIPT,
     * tagged "wda_Order_DriverAssignDeny", both run only when the final collect() starts.
     */
    fun actionForceAssignDeny(order: ForceAssignOrder) {
        assignmentManager.cancelNotification(NotificationType.TYPE_FORCE_ASSIGN, order.orderId.toInt(), null)
        viewModelScope.launch(CoroutineErrorHandlers.defaultHandler) {
            val flagged = flow {
                ChangeOrderFlagFlow(orderRepository.createRequestFlow(order.orderId), OrderFlag.CHECKED, orderRepository).collect(this)
            }
            orderRepository
                .changeOrderState(OrderStateFlow(flagged, OrderState.RECEIPT, orderRepository), "wda_Order_DriverAssignDeny")
                .catch { e ->
                    e.printStackTrace()
                    emitViewEvent(
                        SnackBarMessage(
                        message = e.message ?: ""
                    ))
                }
                .collect()
        }
    }

    /**
     * For example, a flag with ASSIGNED set and CHECKED not set gives isForceAssign true, and the
     * same flag with CHECKED also set gives false.
     */
    fun navigateToOrderDetail(order: ForceAssignOrder) = with(order) {
        // An assigned or requested order that the driver has not checked yet is a forced assignment
        val isForceAssign =
            (OrderFlag.ASSIGNED.hasFlag(driverOrderFlag) || OrderFlag.REQUESTED.hasFlag(driverOrderFlag)) &&
                    !OrderFlag.CHECKED.hasFlag(driverOrderFlag)
        val args = Bundle().apply {
            putLong("orderId", orderId)
            putBoolean("isForceAssign", isForceAssign)
        }

        emitViewEvent(StartActivityByBundleRequest(
            OrderDetailActivity::class.java, args))
    }

    enum class LoadState {
        NotLoading,
        Loading,
    }
}
