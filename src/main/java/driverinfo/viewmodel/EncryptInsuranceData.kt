/*
 * Prepares three insurance parameters off the main thread: the API key and driver code are
 * AES-encrypted with insuranceDataCryptKey, hex-encoded in upper case and URL-encoded, while
 * insuranceApiCryptKey is only URL-encoded. The callback receives them in that order on the main
 * handler's context.
 */
package driverinfo.viewmodel

import androidx.lifecycle.viewModelScope
import app.binding.CoroutineErrorHandlers
import insurance.DriverInfo
import java.net.URLEncoder
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun DriverInfoViewModel.encryptInsuranceData(
    insuranceData: DriverInfo,
    callback: (apiKey: String, cryptKey: String, driverCode: String) -> Unit
) {
    viewModelScope.launch(CoroutineErrorHandlers.ioHandler) {
        val insuranceApi = encryptAesHex(insuranceData.insuranceApiKey, insuranceData.insuranceDataCryptKey).uppercase();
        val insuranceApiKey = URLEncoder.encode(insuranceApi, "UTF-8");
        val insuranceCryptKey = URLEncoder.encode(insuranceData.insuranceApiCryptKey, "UTF-8");
        val driverCode = URLEncoder.encode(encryptAesHex(insuranceData.insuranceDriverCode, insuranceData.insuranceDataCryptKey).uppercase(), "UTF-8");

        withContext(CoroutineErrorHandlers.mainHandler) {
            callback(insuranceApiKey, insuranceCryptKey, driverCode);
        }
    }
}
