/*
 * Groups the button states for the card, cash and division payment buttons.
 */
package payment

data class PayTypeButtonStateContainer(
    val cardButtonState: PayTypeButtonState,
    val cashButtonState: PayTypeButtonState,
    val divisionButtonState: PayTypeButtonState
)
