/*
 * Takes a single flag and shows the filter layout's home list when it is true, hiding it when
 * false.
 */
package app.mainview.actions

import androidx.core.view.isVisible
import app.binding2.OrderFilterBinding

class CompanyFilterVisibilityUpdater(private val binding: OrderFilterBinding) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        binding.homeList.isVisible = visible
    }
}
