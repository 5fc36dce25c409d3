/*
 * Fetches the driver's safety info, packs it into a Bundle, and emits a StartActivityRequest
 * chosen from that info. The safety-and-health screen opens when both check timestamps are blank
 * or a check has expired. Otherwise the guide opens on the first pass and the main screen on later
 * ones. A request failure shows a non-cancelable dialog instead.
 */
package app.login.viewmodel

import android.os.Bundle
import app.api.request
import app.binding.DialogOptions
import app.datastore.DataStoreManager
import app.login.RequestDriveSafety
import app.navigation.StartActivityRequest
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import melneren.driver.mobileapp.guide.view.GuideActivity
import melneren.driver.mobileapp.main.view.MainActivity
import melneren.driver.mobileapp.safetyAndHealth.view.SafetyAndHealthActivity

/**
 * 운전자 안전 정보(DriverSafetyInfo)를 조회하고 이를 기반으로 안전관리/가이드/메인 화면 전이 결정.
 */
internal suspend fun LoginViewModel.requestSafetyInfoCoroutine() {
    // filterNotNull and first wait for the first non-null result. A failure shows a dialog whose
    // button emits view event 0.
    val driverSafetyInfo = request { RequestDriveSafety(repository)() }
        .catch { emitViewEvent(DialogOptions(
            positiveAction = { emitViewEvent(0) },
            cancelable = false,
            message = it.message ?: appContext.getString(R.string.unknown_error_message)
        )) }.filterNotNull().first()

    val bundle = Bundle().apply {
        putString("driverName", driverSafetyInfo.driverName)
        putInt("licenseTypeCode", driverSafetyInfo.licenseTypeCd)
        // Null text fields are stored as empty strings, so every string key in the bundle holds a
        // String.
        putString("licenseNumber", driverSafetyInfo.licenseNumber ?: "")
        putString("certDate", driverSafetyInfo.certDate ?: "")
        putString("helmetHash", driverSafetyInfo.helmetHash ?: "")
        putString("licenseHash", driverSafetyInfo.licenseHash ?: "")
        putString("certHash", driverSafetyInfo.certHash ?: "")
        // The bundle flag is wider than the expiry field. For example, bikeCheckedExpired 0 with a
        // blank helmetHash still puts true, while the routing below checks only bikeCheckedExpired
        // == 1.
        val bikeCheckedExpired = (driverSafetyInfo.bikeCheckedExpired == 1) ||
                driverSafetyInfo.helmetHash.isNullOrBlank() ||
                driverSafetyInfo.licenseHash.isNullOrBlank() ||
                driverSafetyInfo.licenseNumber.isNullOrBlank()
        putBoolean("bikeCheckedExpired", bikeCheckedExpired)
    }

    // True only when both bikeCheckedAt and ruleCheckedAt are null or blank. That case opens the
    // safety screen with the bundle but no warning message.
    val isSafetyInfoNull = driverSafetyInfo.bikeCheckedAt.isNullOrBlank() && driverSafetyInfo.ruleCheckedAt.isNullOrBlank()

    if (!isSafetyInfoNull) {
        // Bike expiry is checked before rule expiry, so when both are 1 only the bike warning
        // message is sent.
        if (driverSafetyInfo.bikeCheckedExpired == 1) {
            emitViewEvent(
                StartActivityRequest(
                    SafetyAndHealthActivity::class.java,
                    bundle,
                    appContext.getString(R.string.driverSafetyBikeCheckedExpiredWarning)
                )
            )
        } else if (driverSafetyInfo.ruleCheckedExpired == 1) {
            emitViewEvent(
                StartActivityRequest(
                    SafetyAndHealthActivity::class.java,
                    bundle,
                    appContext.getString(R.string.driverSafetyRuleCheckedExpiredWarning)
                )
            )
        } else {
            if (!repository.dataStoreManager.isShowFirstGuide.value) {
                // The flag is written before emitting, so only the first pass with valid checks
                // opens GuideActivity and later passes open MainActivity.
                repository.dataStoreManager.writeToPreference(DataStoreManager.Settings2.PreferenceKeys.isShowFirstGuideKey, true)
                emitViewEvent(StartActivityRequest(GuideActivity::class.java))
            } else {
                emitViewEvent(StartActivityRequest(MainActivity::class.java))
            }
        }
    } else {
        emitViewEvent(StartActivityRequest(SafetyAndHealthActivity::class.java, bundle))
    }
}
