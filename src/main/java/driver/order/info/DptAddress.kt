/*
 * Pairs an address text with a boolean for whether it is shown.
 */
package driver.order.info

data class DptAddress(
    val text: String,
    val visibility: Boolean
)
