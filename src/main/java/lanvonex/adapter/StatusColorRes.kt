package lanvonex.adapter

import herodv.melneren.driver.mobileapp.R

/**
 * Colours of a multi-assign order row by status index: 1 a normal receipt, 2 an urgent receipt,
 * 3 an assign request, 4 an assign awaiting, 5 an assign, 6 a pickup.
 */
object StatusColorRes {
    /** The colour of the row's detail button. */
    fun colorRes(index: Int): Int = when (index) {
        2 -> R.color.orderlist_border_emergency01
        3, 4 -> R.color.orderlist_bg_delivery_await00
        5 -> R.color.orderlist_bg_delivery00
        6 -> R.color.orderlist_bg_pickup00
        else -> R.color.orderlist_btn_normal01
    }

    /** The row's body colour for a receipt, or -1 where the state branch colours the row itself. */
    fun optionalColorRes(index: Int): Int = when (index) {
        1 -> R.color.orderlist_bg_normal00
        2 -> R.color.orderlist_bg_emergency00
        else -> -1
    }
}
