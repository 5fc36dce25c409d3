/*
 * Orders items by receipt ticks plus sixty per shopRequestTime unit, compared after dividing by
 * 60.
 */
package app.chat.message

import order.HomeOrderItem

class TimeComparator : Comparator<HomeOrderItem> {
    override fun compare(
        a: HomeOrderItem,
        b: HomeOrderItem,
    ): Int {
        val timeA = a.receiptTimeTicks + a.shopRequestTime * 60
        val timeB = b.receiptTimeTicks + b.shopRequestTime * 60
        // With integer values, receipt 125 and 130 with shopRequestTime 2 give 245 and 250; both
        // divide to 4, so the items compare equal.
        return compareValues(timeA / 60, timeB / 60)
    }
}
