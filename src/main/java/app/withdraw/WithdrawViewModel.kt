/*
 * Backs a withdrawal screen by loading admin contacts, fetching the user's withdrawal data from
 * the repository and submitting a withdrawal request. Outcomes reach the view as toasts and
 * numeric view events. getWithdrawData passes its result to a caller callback run on the main
 * handler context. loadingState starts true and is set to true again after a request ends, whether
 * it succeeds or fails.
 */
package app.withdraw

import androidx.lifecycle.viewModelScope
import app.binding.ActionCallback
import app.binding.BaseViewModel
import app.binding.CoroutineErrorHandlers
import app.binding.Toast
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.notice.AdminContact
import setting.withdraw.repository.WithdrawRepository
import melneren.driver.mobileapp.setting.withdraw.request.model.WithdrawData

class WithdrawViewModel(
    val repo: WithdrawRepository
) : BaseViewModel(),
    ActionCallback{

    val loadingState = MutableStateFlow<Boolean>(true)

    fun loadAdminContactList(callback: suspend (ArrayList<AdminContact>) -> Unit) {
        // Loading runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch { AdminContactListLoader(this@WithdrawViewModel, callback).load() }
    }

    /**
     * The view events are 0 for confirm (the header's back) and 1 for cancel (its action, the history).
     */
    override fun onCancel() = emitViewEvent(1)
    override fun onConfirm() = emitViewEvent(0)

    fun getWithdrawData(onResult: (WithdrawData?) -> Unit){
        viewModelScope.launch {
            repo.requestWithdrawData()
                .catch { e ->
                    emitViewEvent(Toast(appContext.getString(R.string.unknown_error_message) + e.message))
                    // After the error toast the callback still runs, with null, so a failed fetch
                    // also reaches the caller.
                    withContext(CoroutineErrorHandlers.mainHandler) { onResult(null) }
                }
                .collect {
                    withContext(CoroutineErrorHandlers.mainHandler) { onResult(it) }
                }
        }
    }

    fun requestWithdraw(data: WithdrawData, type:Int, memo:String){
        viewModelScope.launch {
            // Only the bank name, account number and account owner are taken from data.
            repo.requestWithdraw(data.bankName, data.accountNum, data.accountOwner, type, memo)
                .catch { e->
                    delay(500)
                    loadingState.value = true
                    emitViewEvent(Toast(appContext.getString(R.string.unknown_error_message) + e.message))
                }.collect {
                    // A success waits 1500 ms before its toast, and a failure waits 500 ms. Event
                    // 0 is emitted only after success, which is the same event onConfirm emits.
                    delay(1500)
                    loadingState.value = true
                    emitViewEvent(Toast(it.ret_msg))
                    emitViewEvent(0)
                }
        }
    }
}
