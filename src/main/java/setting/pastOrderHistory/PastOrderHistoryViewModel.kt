/*
 * Loads past orders for a chosen date range and exposes them filtered by payment type.
 * setDateRange stores the dates, publishes a display label on dateRangeFlow and starts a request
 * whose results go into a replayed flow. filteredPastOrderHistory combines that list with three
 * on/off flags. Construction loads the seven days ending today, and confirm and cancel become view
 * events 0 and 1.
 */
package setting.pastOrderHistory

import androidx.lifecycle.viewModelScope
import app.api.request
import app.binding.ActionCallback
import app.binding.BaseViewModel
import app.binding.CoroutineErrorHandlers
import app.binding.Toast
import org.koin.java.KoinJavaComponent.inject
import app.time.CurrentTimeProvider
import app.util.formatDate
import herodv.melneren.driver.mobileapp.R
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import payment.PaymentMethodType
import repository.SessionStore
import repository.pastOrderHistoryRequest
import melneren.driver.mobileapp.setting.pastOrderHistory.model.PastOrderHistoryItem

class PastOrderHistoryViewModel(
    private val repository: SessionStore,
) : BaseViewModel(), ActionCallback {
    override fun onConfirm() {
        emitViewEvent(0)
    }

    override fun onCancel() {
        emitViewEvent(1)
    }

    val dateRangeFlow = MutableSharedFlow<String>(replay = 1)
    var startDate: LocalDate? = null
    var endDate: LocalDate? = null
    fun setDateRange(start: LocalDate, end: LocalDate) {
        startDate = start
        endDate = end
        viewModelScope.launch(CoroutineErrorHandlers.ioHandler) {
            val startString = start.formatDate(5)
            // A single day shows one formatted date, while differing dates show "start ~ end".
            val result = if (start != end) "$startString ~ ${end.formatDate(5)}" else startString
            dateRangeFlow.emit(result)
        }

        viewModelScope.launch(CoroutineErrorHandlers.defaultHandler) {

            request((pastOrderHistoryRequest(
                repository,
                start.toString(),
                end.toString()
            ))).catch {
                    // A failure becomes a toast with the error message, or a generic string when
                    // the message is null.
                    emitViewEvent(Toast(it.message ?: appContext.getString(R.string.unknown_error_message)))
                }.collect { pastOrderHistoryItems.emit(it) }

        }

    }

    /**
     * replay = 1 keeps the latest list for collectors of the combined flow that subscribe after
     * the load finishes.
     */
    private val pastOrderHistoryItems =
        MutableSharedFlow<List<PastOrderHistoryItem>>(replay = 1)

    /** 결제 유형별 필터 상태 관리 */
    val type1Enabled = MutableStateFlow(true)
    val type2Enabled = MutableStateFlow(true)
    val type3Enabled = MutableStateFlow(true)

    /**
     * Emits only once a list has arrived, and toggling any flag re-filters the latest list.
     */
    val filteredPastOrderHistory: Flow<List<PastOrderHistoryItem>> =
        combine(pastOrderHistoryItems, type1Enabled, type2Enabled, type3Enabled) {
            items, t1, t2, t3 ->
            items.filter { item ->
                val type = PaymentMethodType.fromCode(item.customerPayType)
                // type1 controls card, type2 cash and type3 prepaid (app); unrecognised pay types are always
                // hidden.
                when (type) {
                    PaymentMethodType.METHOD_TYPE_CASH -> t2
                    PaymentMethodType.METHOD_TYPE_CARD -> t1
                    PaymentMethodType.METHOD_TYPE_PREPAY -> t3
                    else -> false
                }
            }
        }

    /**
     * Kept after the flow properties so they exist before setDateRange's coroutines emit into
     * them.
     */
    init {
        val today = inject(CurrentTimeProvider::class.java).value.currentDate()
        // plusDays(-6) gives an inclusive seven-day range, so the 10th goes back to the 4th.
        val lastWeek = today.plusDays(-6)

        setDateRange(lastWeek, today)
    }
}
