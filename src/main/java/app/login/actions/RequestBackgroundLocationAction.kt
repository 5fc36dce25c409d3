/*
 * When invoked, asks for background location through the login activity's single-permission
 * launcher, so the result is delivered to that launcher.
 */
package app.login.actions

import melneren.driver.mobileapp.member.login.view.LoginActivity

internal class RequestBackgroundLocationAction(private val activity: LoginActivity) : () -> Unit {
    override fun invoke() {
        activity.singlePermissionLauncher.launch("android.permission.ACCESS_BACKGROUND_LOCATION")
    }
}
