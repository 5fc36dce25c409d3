/*
 * Like ArvAddress, but adds a maximum line count; ellipsize may be null.
 */
package driver.order.info

import android.graphics.Typeface
import android.text.TextUtils
import androidx.annotation.ColorInt

data class DptName(
    val text: String,
    @ColorInt val textColor: Int,
    val maxLine: Int,
    val ellipsize: TextUtils.TruncateAt?,
    val typeface: Typeface
)
