/*
 * Holds the date range and totals behind a daily statistics screen. requestDailyStatistics passes
 * the view model to RequestDailyStatisticsCoroutine, which reads startDate and endDate, overwrites
 * the seven totals and then posts the rows to statisticsLiveData, so the totals are ready when
 * that value arrives.
 */
package app.dailystatistics

import androidx.lifecycle.viewModelScope
import app.binding.CoroutineErrorHandlers
import kotlinx.coroutines.launch

import androidx.lifecycle.MutableLiveData
import app.binding.ActionCallback
import app.binding.BaseViewModel
import org.koin.java.KoinJavaComponent.inject
import app.time.CurrentTimeProvider
import java.time.LocalDate
import melneren.driver.mobileapp.setting.statistics.dailyStatistics.model.DailyStatisticsData
import statistics.api.DailyStatisticsApi

class DailyStatisticsViewModel(
    internal val dailyStatisticsApi: DailyStatisticsApi
) : BaseViewModel(), ActionCallback {
    /**
     * These totals are written only by RequestDailyStatisticsCoroutine, which zeroes them before
     * summing each response.
     */
    internal var orderCount: Int = 0
    internal var totalOrderCost: Long = 0L
    internal var totalEmploymentInsurance: Long = 0L
    internal var totalAccidentInsurance: Long = 0L
    internal var totalWithholdingTax: Long = 0L
    internal var totalOrderFee: Long = 0L
    internal var totalIncome: Long = 0L

    /**
     * Taken once from the injected CurrentTimeProvider when the view model is built, so it uses
     * the synced clock when a sync result is cached.
     */
    internal var endDate: LocalDate = inject(CurrentTimeProvider::class.java).value.currentDate()
    /**
     * Computed from endDate's initial value only; it does not follow later changes to endDate.
     * Together they span seven calendar days, counting both ends.
     */
    internal var startDate: LocalDate = endDate.plusDays(-6)

    internal val statisticsLiveData: MutableLiveData<ArrayList<DailyStatisticsData>> = MutableLiveData()

    /** Loads the rows and totals of the current range (wda_Driver_DailyReport3). */
    fun requestDailyStatistics() {
        viewModelScope.launch(CoroutineErrorHandlers.mainHandler) { RequestDailyStatisticsCoroutine(this@DailyStatisticsViewModel).request() }
    }

    override fun onConfirm() {
        emitViewEvent(0)
    }

    override fun onCancel() {
        emitViewEvent(1)
    }
}
