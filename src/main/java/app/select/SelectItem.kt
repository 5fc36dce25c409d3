package app.select

/**
 * One entry picked in a select dialog: the value it stands for.
 */
data class SelectItem(val value: String)
