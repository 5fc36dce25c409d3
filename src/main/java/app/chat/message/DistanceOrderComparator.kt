/*
 * Orders home order items by ascending distance to each item's shop, as reported by the
 * repository's getDistance, so nearer shops come first; nothing is cached, so every comparison
 * recomputes both distances.
 */
package app.chat.message

import order.HomeOrderItem
import melneren.driver.mobileapp.main.viewModel.MainViewModel

class DistanceOrderComparator(private val viewModel: MainViewModel) : Comparator<HomeOrderItem>{
    override fun compare(leftOrder: HomeOrderItem, rightOrder: HomeOrderItem): Int {

        val leftDistance = viewModel.repository.getDistance(leftOrder.shopLatitude, leftOrder.shopLongitude)
        val rightDistance = viewModel.repository.getDistance(rightOrder.shopLatitude, rightOrder.shopLongitude)

        return compareValues(leftDistance, rightDistance)
    }
}
