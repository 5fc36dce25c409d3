package app.chat.message

import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.binding.CoroutineErrorHandlers
import app.binding.DialogOptions
import app.binding.StartActivityRequest
import app.binding.Toast
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.launch
import melneren.driver.mobileapp.main.viewModel.MainViewModel
import melneren.driver.mobileapp.lanvoNex.view.LanvoNexActivity
import app.driver.login.DriverLoginInfo.WorkingState

suspend fun MainViewModel.goLanvoNex() {
    // Throws if workingStateCode has no value.
    val currentWorkingState =
        WorkingState.fromCode(workingStateCode.value!!)
    if (currentWorkingState != WorkingState.ACTIVE) {
        //운행 대기 모드가 아니면, 운행 대기 모드로 변경해야 한다.
        val statename = currentWorkingState.label
        emitViewEvent(
            DialogOptions(message = String.format(
                appContext.getString(R.string.working_state_not_start_warning_format),
                statename),
                positiveText = appContext.getString(R.string.btn_yes),
                negativeText = appContext.getString(R.string.btn_no),
                cancelable = false,
                positiveAction = {
                    runWithConfirm(WorkingState.ACTIVE) {
                        // After switching to ACTIVE, goLanvoNex runs again, so the state is
                        // checked once more before the screen opens.
                        viewModelScope.launch(CoroutineErrorHandlers.mainHandler) {
                            goLanvoNex()
                        }
                    }
                }
            )
        )
        return
    }
    // Throws if no tab position is set.
    val asecondp = selectedTabPosition.value!!
    // On tab 0, unfinished orders block the screen, but only when hasPermission(2) holds.
    if (asecondp == 0 && localDBManager().countUnfinishedOrders() > 0 &&
        repository.loginInfo.hasPermission(2))
    {
        emitViewEvent(
            Toast("관리자로부터 배정받은 오더를 먼저 처리해주세요.")
        )
        return
    }
    val intent = Intent(appContext, LanvoNexActivity::class.java).apply {
        // The current tab is passed on to LanvoNexActivity.
        putExtra("selectedTabPosition", asecondp)
    }
    emitViewEvent(StartActivityRequest(intent))
}
