/*
 * Loads the driver profile into driverInfoState and, when a callback is given, passes the same
 * value to it on the main handler's context. The init block calls it without a callback. A failure
 * emits a Toast and leaves the state unchanged, so it stays null until a load succeeds.
 */
package driverinfo.viewmodel

import androidx.lifecycle.viewModelScope
import app.binding.CoroutineErrorHandlers
import app.binding.Toast
import app.api.request
import driverinfo.DriverInfoCoroutine
import herodv.melneren.driver.mobileapp.R
import insurance.DriverInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun DriverInfoViewModel.requestDriverInfo(callback: (((driverInfo: DriverInfo) -> Unit)?) = null) {
    viewModelScope.launch(CoroutineErrorHandlers.ioHandler) {
        request(DriverInfoCoroutine(repository)).catch {
            val errorMessage = it.message ?: appContext.getString(R.string.unknown_error_message);
            emitViewEvent(Toast(errorMessage));
        }.collect {
            driverInfoState.value = it;
            withContext(CoroutineErrorHandlers.mainHandler) {
                callback?.invoke(it);
            }
        }
    }
}
