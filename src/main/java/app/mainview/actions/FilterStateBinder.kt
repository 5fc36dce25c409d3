/*
 * Mirrors the branch scope in the filter panel: the label takes the scope's text, and the radio
 * for ALL, COMPANY or CUSTOM is checked while the other two are cleared.
 */
package app.mainview.actions

import app.binding2.OrderFilterBinding
import app.search.BranchScope

class FilterStateBinder(
    private val binding: OrderFilterBinding
) : (BranchScope) -> Unit {
    override fun invoke(filter: BranchScope) {
        binding.emergencyLabel.text = filter.label
        binding.listLockRadio.isChecked = filter == BranchScope.ALL
        binding.radio1Km.isChecked = filter == BranchScope.COMPANY
        binding.radio5Km.isChecked = filter == BranchScope.CUSTOM
    }
}
