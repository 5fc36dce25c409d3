/*
 * When ableDistanceSort is false and the stored sort type decodes to DISTANCE, switches the filter
 * to EMERGENCY; any other combination leaves the filter unchanged.
 */
package app.chat.message

import app.search.SortOrder
import melneren.driver.mobileapp.main.viewModel.MainViewModel
import melneren.driver.mobileapp.main.viewModel.orderStore

fun ableDistanceSortCoroutine(
    ableDistanceSort: Boolean,
    viewModel: MainViewModel
) {
    val orderFilterType = SortOrder.fromCode(viewModel.repository.orderStore.sortType.value)
    if (!ableDistanceSort && orderFilterType == SortOrder.DISTANCE) {
        viewModel.setFilter(SortOrder.EMERGENCY)
    }
}
