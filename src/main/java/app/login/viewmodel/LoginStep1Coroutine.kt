/*
 * Runs the first login step as a suspend extension on LoginViewModel. It resolves and encodes the
 * phone number, then fetches app info and the company list in that order, saving them to appInfo
 * and companyList. It stops early with a view event or a dialog when a check fails.
 */
package app.login.viewmodel

import app.api.request
import app.binding.CoroutineErrorHandlers
import app.binding.DialogOptions
import app.login.GetAppInfo
import app.login.GetLoginCompanyList
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import ui.ByteUtils

/**
 * 1차 로그인 처리
 * 전화번호 확인, 앱 업데이트 여부 확인, 소속업체 목록 수에 따른 분기를 처리함.
 */
internal suspend fun LoginViewModel.loginStep1() {
    // 1. 전화번호 조회 및 인코딩 (기기 번호가 비어 있으면 저장된 번호 사용)
    val realPhoneNumber = repository.deviceInfo.getPhoneNumber()?.takeIf { it.isNotBlank() }
        ?: repository.dataStoreManager.userPhoneNumber.value
    var phoneNumber: String? = realPhoneNumber
    

    // Stops with view event 2001 when the device number is missing or blank and the stored number
    // is also null or blank.
    if (phoneNumber.isNullOrBlank()) {
        emitViewEvent(2001)
        return
    }

    // The Base64 form of the number, not the raw one, becomes the encryption key. It is set before
    // the app-info and company-list requests below are made.
    phoneNumber = ByteUtils.base64Encode(phoneNumber)
    repository.setEncryptKey(phoneNumber)

    // 2. AppInfo(앱 버전, 하위 버전 허용 여부) 조회
    this@loginStep1.appInfo = request { GetAppInfo(repository)() }
        .catch {
            // A failed request shows a non-cancelable dialog whose button emits view event 0. Then
            // filterNotNull and first wait for the first non-null AppInfo.
            emitViewEvent(DialogOptions(
                positiveAction = { emitViewEvent(0) },
                cancelable = false,
                message = it.message ?: appContext.getString(R.string.unknown_error_message)
            ))
        }.filterNotNull().first()

    // 3. 버전 체크
    var appUpdateRequired = false
    // For example, appVersion 150 with allowLowVersion 0 requires an update. appVersion 149, or
    // any version with allowLowVersion not 0, passes on.
    if (this@loginStep1.appInfo.appVersion > 149 && this@loginStep1.appInfo.allowLowVersion == 0) {
        appUpdateRequired = true
    }
    if (appUpdateRequired) {
        emitViewEvent(DialogOptions(
            positiveAction = { emitViewEvent(2002) },
            negativeAction = { emitViewEvent(0) },
            title = "업데이트",
            message = appContext.getString(R.string.app_update_msg)
        ))
        // Returning here leaves companyList unrequested. The dialog's positive button emits 2002
        // and its negative button emits 0.
        return // 업데이트 중단
    }

    // 4. 소속사 리스트 조회
    this@loginStep1.companyList = request { GetLoginCompanyList(repository)() }
        .catch {
            emitViewEvent(DialogOptions(
                positiveAction = { emitViewEvent(0) },
                cancelable = false,
                message = it.message ?: appContext.getString(R.string.unknown_error_message)
            ))
        }.filterNotNull().first()

    // 5. 소속사 수에 따른 분기
    if (this@loginStep1.companyList.size <= 1) {
        if (this@loginStep1.companyList.size == 1) {
            loginPhase2(this@loginStep1.companyList[0])
        } else {
            if (this@loginStep1.companyList.size <= 0) {
                // 소속 대리점이 없음을 알림
                withContext(CoroutineErrorHandlers.mainHandler) {
                    emitViewEvent(DialogOptions(
                        positiveAction = {
                            emitViewEvent(0)
                        },
                        cancelable = false,
                        message = "소속된 대리점이 없습니다. 앱을 종료합니다."
                    ))
                }
            }
        }
    } else {
        // 소속사가 여러 개인 경우
        withContext(CoroutineErrorHandlers.mainHandler) {
            emitViewEvent(2003)
        }
    }
}
