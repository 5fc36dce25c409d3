/*
 * Swaps the home drawer menu icon between its highlighted and normal drawables, depending on
 * whether the menu is selected.
 */
package app.mainview.actions

import app.binding2.OrderFilterBinding
import herodv.melneren.driver.mobileapp.R

class HomeMenuIconUpdater(private val binding: OrderFilterBinding) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        binding.ivHomeDrawerMenu.setImageResource(
            if (selected) R.drawable.ic_tab_menu_highlight
            else R.drawable.ic_tab_menu_normal
        )
    }
}
