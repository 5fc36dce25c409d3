package ui

import android.widget.TextView
import androidx.annotation.DrawableRes

/** Puts [icon] before the text, with a 4 dp space between icon and text. */
fun TextView.setIconWithSpaceHolder(@DrawableRes icon: Int) {
    setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
    compoundDrawablePadding = 4.dpToPxInt()
}
