package app.chat.message

import order.HomeOrderItem

internal class OrderSequenceDescComparator : Comparator<HomeOrderItem> {
    /**
     * Negative when p1 has the larger receiptTimeTicks. Both items must be non-null.
     */
    override fun compare(p1: HomeOrderItem?, p2: HomeOrderItem?): Int {
        return (p2!!.receiptTimeTicks).compareTo(p1!!.receiptTimeTicks)
    }
}
