/*
 * Combines a layout Visibility, a plain labelDate2 string and the Date4Label and Date5Label.
 */
package driver.order.info

data class DateTicksInfoContainer(
    val visibilityLayout: Visibility,
    val labelDate2: String,
    val date4: Date4Label,
    val date5: Date5Label
)
