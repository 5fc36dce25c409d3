/*
 * Serves as the positive action of the login alert: it casts its payload to StartActivityRequest,
 * opens that target with its extras, then finishes LoginActivity.
 */
package melneren.driver.mobileapp.member.login.view

import app.navigation.StartActivityRequest

class LoginNavigationAction(
    private val activity: LoginActivity,
    private val payload: Any
) : () -> Unit {
    override operator fun invoke() {
        val request = payload as StartActivityRequest
        val clazz = request.clazz
        val extras = request.extras
        activity.navigateWithExtras(clazz, extras)
        activity.finish()
    }
}
