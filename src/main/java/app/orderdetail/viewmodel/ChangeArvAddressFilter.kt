/*
 * Returns true only when the order's state code matches ASSIGN or PICKUP and checkedSimpleDriver
 * is true; any other state returns false.
 */
package app.orderdetail.viewmodel

import melneren.driver.mobileapp.base.order.Order

class ChangeArvAddressFilter {
    operator fun invoke(
        order: Order,
        checkedSimpleDriver: Boolean
    ): Boolean {
        val completeOrderFlag = Order.OrderState.ASSIGN.matchesCode(order.orderState) ||
                Order.OrderState.PICKUP.matchesCode(order.orderState)
        return completeOrderFlag && checkedSimpleDriver
    }
}
