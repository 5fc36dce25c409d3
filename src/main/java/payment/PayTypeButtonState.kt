/*
 * Holds the changeable look of one payment-type button: its enabled flag, background drawable,
 * text colour and typeface style.
 */
package payment

import android.graphics.Typeface
import herodv.melneren.driver.mobileapp.R

data class PayTypeButtonState(
    var enable: Boolean = true,
    var backgroundRes: Int = R.drawable.bg_button_payment_type_normal,
    var textColorRes: Int = R.color.text000,
    var typefaceStyle: Int = Typeface.NORMAL
)
