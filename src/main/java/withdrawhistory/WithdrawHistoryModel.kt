/*
 * Holds the withdraw history for its screen in a state flow, filled by a request started in init.
 * A failing request emits a toast of the generic error text followed by the exception message, and
 * the list stays as it was. As the header callback, confirm emits view event 0 and cancel does
 * nothing.
 */
package withdrawhistory

import androidx.lifecycle.viewModelScope
import app.binding.ActionCallback
import app.binding.BaseViewModel
import app.binding.Toast
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import melneren.driver.mobileapp.setting.withdraw.history.model.WithdrawHistoryData
import withdrawsource.WithdrawHistoryDataSource

/**
 * The withdraw history screen: the requests, loaded once. Event 0 closes the screen.
 */
class WithdrawHistoryModel(private val dataSource: WithdrawHistoryDataSource) : BaseViewModel(), ActionCallback {

    val historyList = MutableStateFlow<List<WithdrawHistoryData>>(emptyList())

    init {
        viewModelScope.launch {
            dataSource.requestWithdrawHistory()
                .catch { e ->
                    emitViewEvent(Toast(appContext.getString(R.string.unknown_error_message) + e.message))
                }
                .collect { historyList.value = it }
        }
    }

    /** The header's back (its action is hidden here). */
    override fun onConfirm() = emitViewEvent(0)

    override fun onCancel() {}
}
