/*
 * Shows a success toast saying that the matching of an order is confirmed, naming the order's
 * shop.
 */
package app.localdb.coroutine

import app.binding.BaseActivity
import app.binding.ToastType
import melneren.driver.mobileapp.base.order.Order
import ui.currentActivity

class OrderAddNotify(private val order: Order){

    suspend operator fun invoke(){
        // Does nothing when there is no current activity or it is not a BaseActivity.
        val activity = currentActivity() as? BaseActivity<*> ?: return

        // Names longer than 8 characters are cut to their first 8 plus an ellipsis, so a
        // 10-character name shows as 9.
        val shopName = if (order.shopLocateName.length > 8){
            order.shopLocateName.substring(startIndex = 0, endIndex = 8) + "…"
        } else{
            order.shopLocateName
        }
        BaseActivity.showToastMessage(
            activity,
            StringBuilder().apply {
                append(shopName)
                append(" 오더의 매칭이 확정되었습니다. ")
            }.toString(),
            ToastType.TYPE_SUCCESS,
        )
    }
}
