/*
 * Lists the order changes that can be dispatched: adding (optionally with a sound), refreshing,
 * assigning, or deleting, where deletion also carries a millisecond update time.
 */
package app.order.action

import melneren.driver.mobileapp.base.order.Order

sealed class OrderAction {

    data class Add(
        val order: Order,
        val soundPlayFlag: Boolean = false
    ) : OrderAction()

    data class Refresh(
        val order: Order
    ) : OrderAction()

    data class Assign(
        val order: Order
    ) : OrderAction()

    data class Delete(
        val order: Order,
        val updDateTimeMS: Long
    ) : OrderAction()
}
