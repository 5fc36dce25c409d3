/*
 * When invoked with an order id, it shows the presenter's empty-touch warning dialog, built for
 * the stored view and position.
 */
package app.chat.listeners

import android.view.View
import melneren.driver.mobileapp.main.view.MainActivity

internal class OrderDialogAction(
    private val fragment: HomeOrderListFragment,
    private val view: View,
    private val position: Int
) : (Long) -> Unit {

    override fun invoke(orderId: Long) {
        // Throws if the fragment is detached or its host is not MainActivity.
        val activity = fragment.requireActivity() as MainActivity
        activity.presenter.createEmptyTouchWarningDialog(view, position, orderId).show()
    }
}
