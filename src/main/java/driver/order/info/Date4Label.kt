/*
 * Pairs a label text with one of the three Visibility states.
 */
package driver.order.info

data class Date4Label(
    val visibility: Visibility,
    val text: String
)
