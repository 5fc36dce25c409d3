package app.orderdetail.ui

/** The text itself, or [default] when it is null or empty (an empty amount field reads as "0"). */
internal fun String?.orEmpty(default: String): String = if (isNullOrEmpty()) default else this
