package app.binding

/**
 * Every field has a default, so Toast() gives an empty message with duration 0.
 */
data class Toast(
    val message: String = "",
    val duration: Int = 0,
    val customToastType: ToastType? = null,
)

/** A toast carrying only its message, with the default duration and style. */
fun ToastMessage(message: String) = Toast(message)
