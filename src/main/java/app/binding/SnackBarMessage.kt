/*
 * Snackbar request sent as a view event, showing an empty message indefinitely with no action by
 * default.
 */
package app.binding

import com.google.android.material.snackbar.Snackbar.LENGTH_INDEFINITE

data class SnackBarMessage(
    val message: String = "",
    val duration: Int = LENGTH_INDEFINITE,
    val setAction: (() -> Unit)? = null
) {
    override fun toString(): String =
        "SnackBar(message=$message, duration=$duration, setAction=$setAction)"
}
