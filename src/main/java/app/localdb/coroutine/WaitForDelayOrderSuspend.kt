/*
 * Suspends for delayMillis, then passes the order to handleDelayedOrder. If the coroutine is
 * cancelled during the delay, the handler is skipped.
 */
package app.localdb.coroutine

import kotlinx.coroutines.delay
import melneren.driver.mobileapp.base.order.Order

class WaitForDelayOrderSuspend(val delayMillis: Long, val manager: LocalDBManager, val order: Order) {

    suspend operator fun invoke() {
        delay(delayMillis)
        manager.handleDelayedOrder(order)
    }
}
