/*
 * Reloads one order from the server and posts it as an OrderAction.Refresh. If the request flow
 * throws, the order is removed locally instead.
 */
package app.localdb.coroutine

import app.api.request
import app.order.action.OrderAction
import kotlinx.coroutines.flow.catch

internal class RefreshOrderFromApi(private val manager: LocalDBManager, private val orderId: Long) {

    suspend operator fun invoke() {
        request { manager.baseApi.getOrder(0, "wda_Order_ObjLoad", orderId = orderId) }
            .catch {
                manager.removeOrder(orderId)
            }
            .collect {
                manager.sendEvent(OrderAction.Refresh(it))
            }
    }
}
