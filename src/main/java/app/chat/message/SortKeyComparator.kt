/*
 * Orders items by receiptTimeTicks ascending, so earlier receipt ticks sort first.
 */
package app.chat.message

import order.HomeOrderItem

class SortKeyComparator : Comparator<HomeOrderItem> {
    override fun compare(
        a: HomeOrderItem,
        b: HomeOrderItem,
    ): Int {
        return compareValues(a.receiptTimeTicks, b.receiptTimeTicks)
    }
}
