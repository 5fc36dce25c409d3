/*
 * Orders items by their shop's distance from the current location, nearest first, asking the
 * location manager again on every comparison.
 */
package app.lanvonex

import order.HomeOrderItem

internal class DistanceComparator(private val repository: LanvoNexRepository) : Comparator<HomeOrderItem> {
    override fun compare(o1: HomeOrderItem, o2: HomeOrderItem) = compareValues(
        repository.locationManager.distanceTo(lat = o1.shopLatitude, lon = o1.shopLongitude),
        repository.locationManager.distanceTo(lat = o2.shopLatitude, lon = o2.shopLongitude)
    )
}
