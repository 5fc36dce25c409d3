/*
 * A no-argument callback that, when run, passes its stored item and refresh flag to
 * MainViewModel.selectOrder.
 */
package melneren.driver.mobileapp.main.viewModel

import order.HomeOrderItem

class ApplyWorkingStateAction(
    private val viewModel: MainViewModel,
    private val workingState: HomeOrderItem,
    private val refresh: Boolean
) : () -> Unit {
    override fun invoke() {
        viewModel.selectOrder(workingState, refresh)
    }
}
