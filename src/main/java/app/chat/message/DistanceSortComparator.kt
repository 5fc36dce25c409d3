/*
 * Ranks home order items so the one whose shop coordinates give the smaller repository getDistance
 * value comes first; each call measures both items afresh, so the cost grows with the number of
 * comparisons.
 */
package app.chat.message

import order.HomeOrderItem
import melneren.driver.mobileapp.main.viewModel.MainViewModel

class DistanceSortComparator(private val viewModel: MainViewModel): Comparator<HomeOrderItem> {
    override fun compare(leftOrder: HomeOrderItem, rightOrder: HomeOrderItem): Int {
        val leftDistance = viewModel.repository.getDistance(leftOrder.shopLatitude, leftOrder.shopLongitude)
        val rightDistance = viewModel.repository.getDistance(rightOrder.shopLatitude, rightOrder.shopLongitude)
        return compareValues(leftDistance, rightDistance)
    }
}
