/*
 * Applies each DriverLoginInfo from a flow to the connection's serverConfig, then adjusts stored
 * order preferences to match its flags. The working-state check runs before applyLoginInfo, so it
 * compares against the previous mode. The flag checks run after it, so they see the new flags.
 */
package app.socket

import app.binding.BaseActivity
import app.binding.CoroutineErrorHandlers
import app.binding.DialogOptions
import app.datastore.DataStoreManager.Settings2.PreferenceKeys.mapSelectedDistanceKey
import app.datastore.DataStoreManager.Settings2.PreferenceKeys.orderSortingTypeKey
import app.datastore.DataStoreManager.Settings2.PreferenceKeys.useOrderOneClickKey
import driver.login.LoginInfo.LoginFlag.DIRECT_RUN_ABLE
import driver.login.LoginInfo.LoginFlag.DISTANCE_CIRCLE_LOCK
import driver.login.LoginInfo.LoginFlag.DISTANCE_SORT_ABLE
import app.driver.login.DriverLoginInfo
import app.driver.login.DriverLoginInfo.WorkingState
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import ui.ActivityStack

class LoginInfoCollector(
    private val socketConnection: SocketConnection
) : FlowCollector<DriverLoginInfo> {
    override suspend fun emit(value: DriverLoginInfo) {
        // 관리자가 업무상태를 바꾼 경우 알린다.
        if (socketConnection.serverConfig.mode.value != value.workingState) {
            // The alert is shown on the main dispatcher. When there is no current activity,
            // nothing is shown, but the config is still applied.
            withContext(CoroutineErrorHandlers.mainHandler) {
                (ActivityStack.current() as BaseActivity<*>?)?.let {
                    it.showAlert(DialogOptions(
                        cancelable = false,
                        message = "관리자가 업무상태를 ${WorkingState.fromCode(value.workingState).label}으로 변경하였습니다."
                    ))
                }
            }
        }

        socketConnection.serverConfig.applyLoginInfo(value)

        with(socketConnection) {
            // 거리순 정렬이 허용되지 않으면 정렬 조건을 바꾼다.
            if(!serverConfig.hasFlag(DISTANCE_SORT_ABLE)
                && commonRepository.orderSortingType.value == 0) {
                // Only sort type 0 is replaced, and it becomes 1. Other values stay as they are.
                commonRepository.writeToPreference(orderSortingTypeKey, 1)
            }

            // DISTANCE_CIRCLE_LOCK
            if (serverConfig.hasFlag(DISTANCE_CIRCLE_LOCK)) {
                // This is rewritten to -1 on every emission while the flag is set.
                commonRepository.writeToPreference(mapSelectedDistanceKey, -1)
            }

            // DIRECT_RUN_ABLE
            if (!serverConfig.hasFlag(DIRECT_RUN_ABLE)) {
                // One-click is turned off while the flag is absent.
                commonRepository.writeToPreference(useOrderOneClickKey, false)
            }
        }
    }
}
