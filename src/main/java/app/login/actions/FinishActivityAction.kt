/*
 * A no-argument callback that closes the given login activity when invoked.
 */
package app.login.actions

import melneren.driver.mobileapp.member.login.view.LoginActivity

internal class FinishActivityAction(private val activity: LoginActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
