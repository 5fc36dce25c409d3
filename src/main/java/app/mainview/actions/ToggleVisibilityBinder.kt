/*
 * Hides the drawer menu icon while the drawer is open and shows it again when the drawer is
 * closed.
 */
package app.mainview.actions

import android.view.View
import app.binding2.OrderFilterBinding

class ToggleVisibilityBinder(
    private val binding: OrderFilterBinding
) : (Boolean) -> Unit {
    override fun invoke(isDrawerOpen: Boolean) {
        binding.drawerMenuIcon.visibility = if (isDrawerOpen) View.GONE else View.VISIBLE
    }
}
