/*
 * When invoked, starts the given intent through the login activity's loginLauncher, so its result
 * is delivered to that launcher.
 */
package app.login.actions

import android.content.Intent

import melneren.driver.mobileapp.member.login.view.LoginActivity

/** 액티비티 이동 액션 */
internal class StartIntentAction(
    private val activity: LoginActivity,
    private val intent: Intent,
) : () -> Unit {
    override fun invoke() {
        activity.loginLauncher.launch(intent)
    }
}
