/*
 * Pairs a cost label with an optional background drawable for it.
 */
package driver.order.info

import android.graphics.drawable.Drawable

data class CustomerCost(
    val text: String,
    val background: Drawable?
)
