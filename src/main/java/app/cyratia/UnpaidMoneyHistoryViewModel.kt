/*
 * Loads the unpaid-money history list through the repository's API using `request`, and pairs the
 * list with the sum of every entry's `remainAmount`. If loading or summing fails, it emits a toast
 * view event with the error message instead of a value. The confirm and cancel callbacks are
 * passed on to the view as view events.
 */
package app.cyratia

import app.api.request
import app.binding.ActionCallback
import app.binding.BaseViewModel
import app.binding.Toast
import unpaidrepository.UnpaidMoneyRepository
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import melneren.driver.mobileapp.setting.unpaidMoneyHistory.model.UnpaidMoneyHistoryData

class UnpaidMoneyHistoryViewModel(private val repo: UnpaidMoneyRepository) : BaseViewModel(), ActionCallback {
    val unpaidMoneyHistoryData: Flow<Pair<List<UnpaidMoneyHistoryData>, Long>> = request {
        repo.run {
            api.fetchList(0, "wda_CashMisu_List2") // 미수금 내역
        }
    }.map {
        // Running total over the list. For example, remain amounts 1000 and 2500 give 3500, and an
        // empty list gives 0.
        var totalUnpaidMoney = 0L
        it.forEach { unpaidMoney ->
            totalUnpaidMoney += unpaidMoney.remainAmount
        }
        return@map Pair(it, totalUnpaidMoney)
    }.catch {
        emitViewEvent(
            Toast(
                appContext.getString(
                    R.string.unknown_error_message,
                    it.message
                )
            )
        )
    }

    override fun onConfirm() {
        emitViewEvent(0)
    }

    override fun onCancel() {
        emitViewEvent(1)
    }
}
