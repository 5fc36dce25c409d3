/*
 * Fetches one date range of daily statistics through the view model's API and folds the rows into
 * the view model's totals. An error becomes a Toast event with the error message appended. A
 * successful response resets every total, adds each row's figures and then posts the list.
 */
package app.dailystatistics

import app.api.request
import app.binding.Toast
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.flow.catch
import melneren.driver.mobileapp.setting.statistics.dailyStatistics.model.DailyStatisticsData

class RequestDailyStatisticsCoroutine(
    private val viewModel: DailyStatisticsViewModel
) {
    suspend fun request() {
        request {
            viewModel.dailyStatisticsApi.fetchDailyStatistics(
                0,
                "wda_Driver_DailyReport3",
                viewModel.startDate.toString(),
                viewModel.endDate.toString()
            )
        }.catch { e ->
            viewModel.emitViewEvent(Toast(viewModel.appContext.getString(R.string.unknown_error_message) + e.message))
        }.collect {
            // The reset makes repeated requests replace the totals instead of adding to them. A
            // null list leaves every total at zero and posts null.
            viewModel.orderCount = 0
            viewModel.totalOrderCost = 0L
            viewModel.totalEmploymentInsurance = 0L
            viewModel.totalAccidentInsurance = 0L
            viewModel.totalWithholdingTax = 0L
            viewModel.totalOrderFee = 0L
            viewModel.totalIncome = 0L

            it?.forEach { data: DailyStatisticsData ->
                viewModel.orderCount += data.totalCompleteOrderCount
                viewModel.totalOrderCost += data.totalOrderCost
                viewModel.totalEmploymentInsurance += data.totalEmploymentInsurancePremium
                viewModel.totalAccidentInsurance += data.totalAccidentInsurancePremium
                viewModel.totalWithholdingTax += data.totalWithholdingTax
                viewModel.totalOrderFee += data.totalOrderFee
                // For example, rows with totalIncome 1000 and 2500 give a totalIncome of 3500.
                viewModel.totalIncome += data.totalIncome
            }
            // This is posted after the totals are set, so observers of this value read totals that
            // match the rows.
            viewModel.statisticsLiveData.postValue(it)
        }
    }
}
