/*
 * Holds a payment step label and flags for showing its layout and two buttons.
 */
package driver.order.info

data class PaymentInfoContainer(
    val visibilityLayout: Boolean,
    val paymentStep: String,
    val visibilityButtonChangePaymentMethod: Boolean,
    val visibilityButtonCardPayCancel: Boolean
)
