/*
 * Orders items by ascending order number; the receipt sort uses this.
 */
package app.lanvonex

import order.HomeOrderItem

internal class OrderIdComparator : Comparator<HomeOrderItem> {
    override fun compare(o1: HomeOrderItem, o2: HomeOrderItem) = compareValues(
        // 주문번호
        o1.orderId,
        // 주문번호
        o2.orderId
    )
}
