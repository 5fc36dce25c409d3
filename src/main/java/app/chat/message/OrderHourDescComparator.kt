/*
 * Sorts items descending by the same (shopRequestTime * 60 + receiptTimeTicks) / 60 key, largest
 * first; null items throw.
 */
package app.chat.message

import order.HomeOrderItem

internal class OrderHourDescComparator : Comparator<HomeOrderItem> {
    override fun compare(p1: HomeOrderItem?, p2: HomeOrderItem?): Int {
        return (((p2!!.shopRequestTime * 60) + p2.receiptTimeTicks) / 60).compareTo (
        (((p1!!.shopRequestTime * 60) + p1.receiptTimeTicks) / 60))
    }
}
