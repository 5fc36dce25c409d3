/*
 * Orders items by limit minutes (shopRequestTime times 60 plus receiptTimeTicks, divided by 60),
 * earliest first.
 */
package app.lanvonex

import order.HomeOrderItem

internal class ElapsedTimeComparator : Comparator<HomeOrderItem> {
    override fun compare(o1: HomeOrderItem, o2: HomeOrderItem) = compareValues(
        // 경과 시간
        (o1.shopRequestTime * 60 + o1.receiptTimeTicks) / 60,
        // 경과 시간
        (o2.shopRequestTime * 60 + o2.receiptTimeTicks) / 60
    )
}
