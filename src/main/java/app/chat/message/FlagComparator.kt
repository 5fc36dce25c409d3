/*
 * Places items with bit 0x800 of extraFlag set before items without it.
 */
package app.chat.message

import order.HomeOrderItem

class FlagComparator : Comparator<HomeOrderItem> {
    override fun compare(
        a: HomeOrderItem,
        b: HomeOrderItem,
    ): Int {
        val flagA = a.extraFlag and 0x800
        val flagB = b.extraFlag and 0x800
        // The arguments are reversed: a set, b clear gives compareValues(0, 0x800), which is
        // negative, so a sorts first.
        return compareValues(
            flagB,
            flagA,
        )
    }
}
