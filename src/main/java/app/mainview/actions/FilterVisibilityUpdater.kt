/*
 * Shows the panel for the chosen SearchSort. The settings layer is hidden for NONE; otherwise only
 * the distance, sort or company group matching the value is visible.
 */
package app.mainview.actions

import androidx.core.view.isVisible
import app.binding2.OrderFilterBinding
import app.search.SearchSort

class FilterVisibilityUpdater(private val binding: OrderFilterBinding) : (SearchSort) -> Unit {
    override fun invoke(sort: SearchSort) {
        binding.apply {
            settingFilterLayer.isVisible = sort != SearchSort.NONE
            groupDistanceFilter.isVisible = sort == SearchSort.DISTANCE
            rgSortFilter.isVisible = sort == SearchSort.SORT
            rgCompanyFilter.isVisible = sort == SearchSort.COMPANY
        }
    }
}
