/*
 * Holds a single order state, with data-class equality and copy.
 */
package app.ui

import melneren.driver.mobileapp.base.order.Order

data class StateCancelDialogInfo(val orderState: Order.OrderState)
