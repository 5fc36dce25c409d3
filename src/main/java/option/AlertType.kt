package option

/** The alert dialog the main screen shows; NONE while none is open. */
enum class AlertType {
    NONE,
}
