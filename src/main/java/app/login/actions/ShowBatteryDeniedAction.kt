/*
 * When invoked, shows the battery white-list denied message as the login activity's current step,
 * then reports the denial to the activity's event source.
 */
package app.login.actions

import herodv.melneren.driver.mobileapp.R

import melneren.driver.mobileapp.member.login.view.LoginActivity

/** 백그라운드 작동 허용 실패 메시지 보기 액션 */
internal class ShowBatteryDeniedAction(private val activity: LoginActivity) : () -> Unit {
    override fun invoke() {
        activity.changeStep(
            activity.getString(R.string.battery_white_list_denied),
            0,
            null,
        )
        activity.eventSource.onBatteryWhiteListDenied()
    }
}
