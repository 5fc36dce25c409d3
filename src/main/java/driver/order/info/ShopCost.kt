/*
 * Pairs a shop cost label with an optional background drawable.
 */
package driver.order.info

import android.graphics.drawable.Drawable

data class ShopCost(
    val text: String,
    val background: Drawable?
)
