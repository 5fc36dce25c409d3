package login

import herodv.melneren.driver.mobileapp.R

/**
 * Colours of a receipt card by index: 2 is an abandoned (emergency) order, any other index a
 * normal one. The frame is the card's header container, the body its root layout.
 */
object OrderListColors {
    fun frameColor(index: Int): Int =
        if (index == 2) R.color.orderlist_border_emergency01 else R.color.orderlist_btn_normal01

    fun bodyColor(index: Int): Int =
        if (index == 2) R.color.orderlist_bg_emergency00 else R.color.orderlist_bg_normal00
}
