package app.binding

import android.view.View
import app.order.ForceAssignOrder

/**
 * Buttons of the force-assign bottom sheet: 0 accepts the order, 1 opens its detail screen,
 * 2 denies it. Each goes through the screen's view model.
 */
class ForceAssignClickListener(
    private val activity: BaseActivity<*>,
    private val order: ForceAssignOrder,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = activity.eventSource
        when (action) {
            0 -> viewModel.actionForceAssignAccept(order)
            1 -> viewModel.navigateToOrderDetail(order)
            else -> viewModel.actionForceAssignDeny(order)
        }
    }
}
