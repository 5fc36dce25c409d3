package app.orderlist

import herodv.melneren.driver.mobileapp.R

/**
 * Colours of a running-order row by the state index OrderListAdapter2 passes: 3 an assign request,
 * 4 an assign that awaits, 5 an assign, 6 a pickup. The background fills the row, the accent the
 * shop-name label and the state mark.
 */
object OrderStateColors {
    fun backgroundColorRes(index: Int): Int = when (index) {
        4 -> R.color.orderlist_bg_delivery_await00
        5 -> R.color.orderlist_bg_delivery00
        6 -> R.color.orderlist_bg_pickup00
        else -> R.color.orderlist_bg_normal00
    }

    fun accentColorRes(index: Int): Int = when (index) {
        4 -> R.color.orderlist_accent_delivery_await
        5 -> R.color.orderlist_accent_delivery
        6 -> R.color.orderlist_accent_pickup
        else -> R.color.orderlist_btn_normal01
    }
}
