/*
 * Takes order actions from manager.channel one at a time and sends Add, Assign, Delete and Refresh
 * to the matching manager handler. Each handler call finishes before the next action is read. When
 * an action fails, its message is logged to Crashlytics, or a fixed fallback text is logged if the
 * message is null.
 */
package app.localdb.coroutine

import app.order.action.OrderAction
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.coroutines.cancellation.CancellationException

class InitSuspend(val manager: LocalDBManager) {
    suspend operator fun invoke() {
        for (action in manager.channel) {
            try {
                // a failing action is swallowed so the loop keeps reading the channel
                run {
                    when (action) {
                        is OrderAction.Add -> manager.handleOrderUpdate(action.order, action.soundPlayFlag)
                        is OrderAction.Assign -> manager.handleAssignedOrder(action.order)
                        is OrderAction.Delete -> manager.notifyOrderCancelled(action.updDateTimeMS, action.order)
                        is OrderAction.Refresh -> manager.storeOrderLocally(action.order)
                    }
                }
            } catch (e: CancellationException) {
                // This rethrow stops the generic Exception catch below from swallowing coroutine
                // cancellation.
                throw e
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().log(e.message ?: "패킷 수신 에러")
            }
        }
    }
}
