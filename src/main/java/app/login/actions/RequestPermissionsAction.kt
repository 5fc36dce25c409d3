/*
 * When invoked, requests the whole given array of permissions at once through the login activity's
 * multi-permission launcher.
 */
package app.login.actions

import melneren.driver.mobileapp.member.login.view.LoginActivity

internal class RequestPermissionsAction(
    private val activity: LoginActivity,
    private val permissions: Array<String>,
) : () -> Unit {
    override fun invoke() {
        activity.permissionsLauncher.launch(permissions)
    }
}
