/*
 * Reflects a SortOrder on the filter layout. The distance label takes the order's label, and only
 * the radio button matching DISTANCE, EMERGENCY or RECEIPT ends up checked.
 */
package app.mainview.actions

import app.binding2.OrderFilterBinding
import app.search.SortOrder

class FilterRadioUpdater(private val binding: OrderFilterBinding) : (SortOrder) -> Unit {
    override fun invoke(order: SortOrder) {
        binding.apply {
            distanceLabel.setText(order.label)
            radio2Km.isChecked = order == SortOrder.DISTANCE
            radio3Km.isChecked = order == SortOrder.EMERGENCY
            radio8Km.isChecked = order == SortOrder.RECEIPT
        }
    }
}
