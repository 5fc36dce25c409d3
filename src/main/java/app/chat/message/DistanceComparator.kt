/*
 * Orders home items by shop distance from the view model's repository, nearest first.
 */
package app.chat.message

import order.HomeOrderItem
import melneren.driver.mobileapp.main.viewModel.MainViewModel

class DistanceComparator(
    private val viewModel: MainViewModel,
) : Comparator<HomeOrderItem> {
    override fun compare(
        a: HomeOrderItem,
        b: HomeOrderItem,
    ): Int {
        // Both distances are recomputed on every comparison; nothing is cached between calls.
        val distanceA = viewModel.repository.getDistance(a.shopLatitude, a.shopLongitude)
        val distanceB = viewModel.repository.getDistance(b.shopLatitude, b.shopLongitude)
        return compareValues(distanceA, distanceB)
    }
}
