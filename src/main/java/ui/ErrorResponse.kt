package ui

/**
 * Error body the server sends with a failed HTTP status.
 */
data class ErrorResponse(
    val code: Int = 0,
    val message: String? = null
)
