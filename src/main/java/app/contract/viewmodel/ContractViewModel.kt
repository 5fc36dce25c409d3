/*
 * Holds the driver's contract for its screen. The init block loads it once into contractState,
 * which is shared with ContractAgreeCoroutine and read when the agreed dialog is shown.
 * contractInfo emits null until the load finishes, whereas contractStateFlow skips that null.
 */
package app.contract.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.api.request
import app.binding.ActionCallback
import app.binding.BaseViewModel
import app.binding.CoroutineErrorHandlers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import repository.ReportRepository
import melneren.driver.mobileapp.member.contract.model.ContractInfo

class ContractViewModel(val contractApi: ReportRepository) : BaseViewModel(),
        ActionCallback {

    init {
        viewModelScope.launch(CoroutineErrorHandlers.ioHandler) {
            request { contractApi.loadAgreement(0, "wda_DriverAgreement_ObjLoad") }.collect {
                contractState.value = it
            }
        }
    }

    val contractState = MutableStateFlow<ContractInfo?>(null)

    val contractInfo: LiveData<ContractInfo?> = contractState.asStateFlow().asLiveData(CoroutineErrorHandlers.ioHandler)

    /** The loaded agreement only, for the screen that shows it. */
    val contractStateFlow: LiveData<ContractInfo> = contractState.filterNotNull().asLiveData(CoroutineErrorHandlers.ioHandler)

    /** The driver approves the contract: wda_DriverAgreement_ObjSave, then the agreed dialog. */
    fun contractRequest() = viewModelScope.launch(CoroutineErrorHandlers.ioHandler) {
        // Runs inside this launched coroutine, so a failure that escapes the coroutine's own catch
        // reaches ioHandler.
        ContractAgreeCoroutine(this@ContractViewModel)()
    }

    override fun onConfirm() {
        emitViewEvent(0)
    }

    override fun onCancel() {
        // nothing
    }

    /**
     * Carries no data, so observers react to its type alone.
     */
    class ContractDismissEvent
}
