/*
 * Chooses which toast to show after an order assignment or a pickup cancel, from the given state
 * and the order's flags.
 */
package app.localdb.coroutine

import app.binding.BaseActivity
import app.binding.ToastType
import herodv.melneren.driver.mobileapp.R
import melneren.driver.mobileapp.base.order.Order
import melneren.driver.mobileapp.base.order.Order.OrderState
import ui.currentActivity

class OrderAssignResultToast(
    private val state: OrderState,
    private val item: Order
){
    suspend operator fun invoke(){
        val activity = currentActivity() as? BaseActivity<*> ?: return
        val defaultStyle = ToastType.TYPE_SUCCESS
        // The PICKUP state always shows the pickup-cancel success message, whatever the flags are.
        if (state == OrderState.PICKUP) {
            BaseActivity.showToastResource(activity, R.string.msg_pick_up_cancel_success, defaultStyle)
        } else {
            // When orderStateFlag has the REQUESTED flag, a warning that the order is cancelled if
            // matching fails replaces the assign-success toast.
            if (Order.OrderFlag.REQUESTED.hasFlag(item.orderStateFlag)) {
                activity.showToast("매칭 실패시 오더가 취소됩니다.", 0, null)
            } else {
                BaseActivity.showToastResource(activity, R.string.msg_assign_success, defaultStyle)
            }
        }
    }
}
