/*
 * Hides the distance filter value while a call is active and shows it otherwise, the reverse of
 * DistanceRadioVisibility.
 */
package app.mainview.actions

import android.view.View
import app.binding2.OrderFilterBinding

class DistanceFilterValueVisibility(
    private val binding: OrderFilterBinding
) : (Boolean) -> Unit {
    override fun invoke(isActiveCall: Boolean) {
        binding.tvDistanceFilterValue.visibility = if (isActiveCall) View.GONE else View.VISIBLE
    }
}
