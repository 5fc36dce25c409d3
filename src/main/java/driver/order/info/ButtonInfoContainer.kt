/*
 * Carries the next-step label and its click callback, plus boolean flags that choose which buttons
 * and warnings are shown. textStateCancel may be null, and EnabledImageButtons holds the
 * per-button enabled states.
 */
package driver.order.info

data class ButtonInfoContainer(
    val nextStepText: String,
    val nextStepClickListener: () -> Unit,
    val matchWarningVisibility: Boolean,
    val visibilitySendReceipt: Boolean,
    val visibilityCallToAdmin: Boolean,
    val visibilityStateCancel: Boolean,
    val textStateCancel: String?,
    val visibilityDeliveryGuide: Boolean,
    val visibilityNavigationToCustomer: Boolean,
    val visibilityRegisterPhoto: Boolean,
    val visibilityOrderArrivePickupPlace: Boolean,
    val enabledImageButtons: EnabledImageButtons
)
