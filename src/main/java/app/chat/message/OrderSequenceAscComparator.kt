/*
 * Sorts items by receiptTimeTicks, smallest first; both arguments must be non-null.
 */
package app.chat.message

import order.HomeOrderItem

internal class OrderSequenceAscComparator : Comparator<HomeOrderItem> {
    override fun compare(p1: HomeOrderItem?, p2: HomeOrderItem?): Int {
        return (p1!!.receiptTimeTicks).compareTo(p2!!.receiptTimeTicks)
    }
}
