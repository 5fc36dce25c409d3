/*
 * Locks the send button and the number input, then moves focus to the check input field.
 */
package melneren.driver.mobileapp.member.auth.view

internal class DisableButtonsAction(private val activity: AuthActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.run {
            sendButton.isEnabled = false
            authNumberInput.isEnabled = false

            checkAuthInput.requestFocus()
        }
    }
}
