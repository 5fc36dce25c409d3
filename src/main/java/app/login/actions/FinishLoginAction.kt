/*
 * A no-argument callback that finishes the given login activity when invoked.
 */
package app.login.actions

import melneren.driver.mobileapp.member.login.view.LoginActivity

internal class FinishLoginAction(private val activity: LoginActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
