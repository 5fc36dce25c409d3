/*
 * Fetches the admin contact list, stores it in adminContacts and then emits view event 2; on
 * failure a Toast is emitted instead and adminContacts stays unset.
 */
package driverinfo.viewmodel

import androidx.lifecycle.viewModelScope
import app.binding.CoroutineErrorHandlers
import app.binding.Toast
import app.api.request
import driverinfo.AdminContactListCoroutine
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

fun DriverInfoViewModel.requestAdminContactList() {
    viewModelScope.launch(CoroutineErrorHandlers.ioHandler) {
        request { AdminContactListCoroutine(repository)() }.catch {
            val errorMessage = it.message ?: appContext.getString(R.string.unknown_error_message);
            emitViewEvent(Toast(errorMessage));
        }.collect {
            // Assigned before the event so a view reacting to event 2 finds the lateinit field
            // set.
            adminContacts = it;
            emitViewEvent(2)
        }
    }
}
