/*
 * Puts items with bit 0x800 of extraFlag ahead of the rest and leaves the others tied; a null item
 * throws.
 */
package app.chat.message

import order.HomeOrderItem

internal class OrderDeliveryFlagDescComparator : Comparator<HomeOrderItem> {
    override fun compare(p1: HomeOrderItem?, p2: HomeOrderItem?): Int {
        val a = if ((p2!!.extraFlag and 0x800) != 0) 1 else 0
        val b = if ((p1!!.extraFlag and 0x800) != 0) 1 else 0
        return a.compareTo(b)
    }
}
