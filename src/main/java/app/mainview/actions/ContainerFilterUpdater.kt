/*
 * Switches the order filter between three tabs by index. It selects the matching button, calls
 * setVisible on the container filter with true only for index 0, and scrolls the sort pager to
 * that index with animation.
 */
package app.mainview.actions

import app.binding2.OrderFilterBinding
import melneren.driver.mobileapp.main.view.MainActivity
import ui.setVisible

class ContainerFilterUpdater(
    private val binding: OrderFilterBinding,
    private val activity: MainActivity
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        binding.apply {
            // An index other than 0, 1 or 2 leaves all three buttons unselected.
            doneOrderButton.isSelected = index == 0
            receiptOrderButton.isSelected = index == 1
            closeFilterButton.isSelected = index == 2
            containerFilter.setVisible(index == 0)
            sortPager.setCurrentItem(index, true)
            // Only tab 0 also calls selectOrder(0) on the activity's view model.
            if (index == 0) {
                activity.viewModel.selectOrder(0)
            }
        }
    }
}
