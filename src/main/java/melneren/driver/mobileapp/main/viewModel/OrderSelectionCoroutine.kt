/*
 * Decides what happens when the driver selects an order on the home list. Orders not in the
 * RECEIPT state just open their detail. For RECEIPT orders, the working state, pending count,
 * permission check, login flags and driver-assign setting choose one outcome: open the detail,
 * refresh the order, request a pre-assignment, or show a toast or confirmation dialog.
 */
package melneren.driver.mobileapp.main.viewModel

import androidx.lifecycle.viewModelScope
import app.binding.CoroutineErrorHandlers
import app.binding.DialogOptions
import app.binding.Toast
import app.chat.message.RequestOrderPreAssign
import app.driver.login.DriverLoginInfo
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import driver.login.LoginInfo
import order.HomeOrderItem
import melneren.driver.mobileapp.base.order.Order

internal suspend fun CoroutineScope.orderSelectionCoroutine(
    model: MainViewModel,
    order: HomeOrderItem,
    isMovieRefresh: Boolean,
) {
    if (!Order.OrderState.RECEIPT.matchesCode(order.orderState)) {
        model.openOrderDetail(order)
        return
    }

    val currentWorkingState =
        model.workingStateFlow.value.let { code ->
            DriverLoginInfo.WorkingState.fromCode(code)
        }
    // A non-ACTIVE state stops here with a yes/no dialog. Choosing yes asks runWithConfirm to
    // switch to ACTIVE and then runs ApplyWorkingStateAction with the same order and
    // isMovieRefresh, so selection resumes only after the state change.
    if (currentWorkingState != DriverLoginInfo.WorkingState.ACTIVE) {
        model.emitViewEvent(
            DialogOptions(
                message = String.format(
                    model.appContext.getString(
                        R.string.working_state_not_start_warning_format,
                    ),
                    currentWorkingState.label,
                ),
                positiveText = model.appContext.getString(R.string.btn_yes),
                negativeText = model.appContext.getString(R.string.btn_no),
                positiveAction = {
                    model.runWithConfirm(
                        workingState = DriverLoginInfo.WorkingState.ACTIVE,
                        onFinished = ApplyWorkingStateAction(model, order, isMovieRefresh),
                    )
                },
            ),
        )
    } else {
        // Pending orders block selection only when hasPermission(2) is also true. For example, a
        // count of 3 with the permission shows the toast, while a count of 3 without it falls
        // through to the branches below.
        model.localDBManager().pendingCount().let { count ->
            if ((count > 0)
                &&
                model.repository.loginInfo.hasPermission(2)
            ) {
                model.emitViewEvent(Toast("관리자로부터 배정받은 오더를 먼저 처리해주세요."))
            } else if (isMovieRefresh) {
                model.openOrderDetail(order)
            } else {
                val isAdminFirst =
                    model.repository.loginInfo.hasPermission(2)
                val loginInfo = model.repository.loginInfo
                // DIRECT_RUN_ABLE refreshes the order. Without it, ALLOW_SWIPE only decides which
                // of two duration-1 toasts explains the refusal.
                if (isAdminFirst) {
                    if (loginInfo.hasFlag(LoginInfo.LoginFlag.DIRECT_RUN_ABLE)) {
                        model.refreshOrder(order.orderId)
                    } else {
                        if (loginInfo.hasFlag(LoginInfo.LoginFlag.ALLOW_SWIPE)) {
                            model.emitViewEvent(Toast("스와이프 배차만 가능 합니다.", duration = 1))
                        } else {
                            model.emitViewEvent(Toast("대리점 설정에 의해 배차가 불가능합니다.", duration = 1))
                        }
                    }
                } else {
                    if (model.repository.dataStoreManager.driverAssignEnabled.value) {
                        model.refreshOrder(order.orderId)
                    } else if (loginInfo.hasFlag(LoginInfo.LoginFlag.USE_DRIVER_ASSIGN_REQUEST)) {
                        // The pre-assign request runs in a new viewModelScope coroutine with the
                        // IO handler, so this function returns before the request finishes. The
                        // detail opens only through onSuccess.
                        model.viewModelScope.launch(CoroutineErrorHandlers.ioHandler) {
                            RequestOrderPreAssign(
                                viewModel = model,
                                orderId = order.orderId,
                                onSuccess = { model.openOrderDetail(order) },
                            ).invoke(this)
                        }
                    } else {
                        model.openOrderDetail(order)
                    }
                }
            }
        }
    }
}
