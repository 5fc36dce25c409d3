package app.feedback

/** Times of day as the message lists show them. */
enum class TimeFormatType(val pattern: String) {
    FORMAT_24("HH:mm"),
}

/** The date patterns of [DatePatterns] the message lists show dates with. */
object DateFormatType {
    const val FORMAT_SHORT = 5
}
