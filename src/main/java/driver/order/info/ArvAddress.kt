/*
 * Bundles a text with the color int, optional ellipsize mode and typeface used to draw it.
 */
package driver.order.info

import android.graphics.Typeface
import android.text.TextUtils
import androidx.annotation.ColorInt

data class ArvAddress(
    val text: String,
    @ColorInt val textColor: Int,
    val ellipsize: TextUtils.TruncateAt?,
    val typeface: Typeface
)
