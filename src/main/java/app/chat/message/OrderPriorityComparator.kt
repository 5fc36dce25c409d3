/*
 * Puts orders that are ASSIGNED or REQUESTED but not yet CHECKED ahead of all others. Two orders
 * on the same side compare as zero, so a stable sort keeps their existing order.
 */
package app.chat.message

import order.HomeOrderItem
import melneren.driver.mobileapp.base.order.Order

class OrderPriorityComparator : Comparator<HomeOrderItem> {
    override fun compare(leftOrder: HomeOrderItem, rightOrder: HomeOrderItem): Int {
        val hasLeftState =
            (Order.OrderFlag.ASSIGNED.hasFlag(rightOrder.driverOrderFlag) || Order.OrderFlag.REQUESTED.hasFlag(
                rightOrder.driverOrderFlag
            )) && !Order.OrderFlag.CHECKED.hasFlag(rightOrder.driverOrderFlag)

        val hasRightState =
            (Order.OrderFlag.ASSIGNED.hasFlag(leftOrder.driverOrderFlag) || Order.OrderFlag.REQUESTED.hasFlag(
                leftOrder.driverOrderFlag
            )) && !Order.OrderFlag.CHECKED.hasFlag(leftOrder.driverOrderFlag)

        // false compares below true, and hasLeftState is computed from rightOrder: if only the
        // right order is pending, compareValues(true, false) is positive and the left order moves
        // after it.
        return compareValues(hasLeftState, hasRightState)
    }
}
