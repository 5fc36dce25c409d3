/*
 * Shows the distance radio button only while a call is active, and removes it from the layout
 * otherwise.
 */
package app.mainview.actions

import android.view.View
import app.binding2.OrderFilterBinding

class DistanceRadioVisibility(
    private val binding: OrderFilterBinding
) : (Boolean) -> Unit {
    override fun invoke(isActiveCall: Boolean) {
        binding.rbDistance.visibility = if (isActiveCall) View.VISIBLE else View.GONE
    }
}
