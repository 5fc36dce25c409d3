/*
 * Shows the driver's profile, point balance, insurance status and two line charts of income and
 * order counts, redrawing from two view-model flows each time they emit. The view model is shared
 * with the activity and the insurance term screen, so changes they make show up here. Insurance
 * buttons either move to the term screen or ask the activity to open the insurance web page, and a
 * contact button requests the admin contact list. Tab styling and chart axis labels both follow
 * the view model's current period.
 */
package melneren.driver.mobileapp.setting.driverInfo.view.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import chart.ChartStyle
import chart.CountFormatter
import chart.IncomeFormatter
import chart.StatisticsAxisFormatter
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import app.binding.BindingFragment
import app.binding2.DriverInfoBinding
import driverinfo.viewmodel.DriverInfoViewModel
import driverinfo.viewmodel.requestAdminContactList
import herodv.melneren.driver.mobileapp.R
import insurance.DriverInfo
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import melneren.driver.mobileapp.setting.driverInfo.view.DriverInfoActivity
import ui.show
import app.mainview.actions.NumberFormatter

class DriverInfoFragment : BindingFragment<DriverInfoBinding>() {
    override val layoutResId = R.layout.fragment_driver_info
    /**
     * Scoped to the activity, so this fragment, the insurance term fragment and the activity all
     * work on one instance.
     */
    val viewModel: DriverInfoViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)

        // Runs for each non-null driver info; texts are overwritten on every emission, but groups
        // and buttons are only ever shown here, never hidden again.
        collectWhenStarted(viewModel.driverInfoState.asStateFlow()) { driverInfo: DriverInfo ->
            binding.tvCompanyName.setText(driverInfo.driverName)
            binding.btnTrendByDay.setText(driverInfo.companyName)
            binding.groupInsurance.setText(driverInfo.accountBankName)
            binding.tvBankName.setText(driverInfo.accountNumber)
            // Point balance with thousands grouping plus a fixed suffix, e.g. 1234567 becomes
            // 1,234,567 followed by the suffix.
            binding.tvDriverName.setText(
                NumberFormatter.format2("#,###", driverInfo.remainPointAmount) + "원"
            )

            // A type code of zero or less leaves the insurance group as it was; any positive code
            // shows it.
            if (driverInfo.insuranceTypeCode > 0) {
                binding.groupIncomeStatistics.show()
                // State code 0 is treated as not registered, so the button leads to the term
                // screen to join; any other state opens the insurance page with the driver info
                // captured from this emission.
                if (driverInfo.insuranceStateCode == 0) {
                    binding.labelBankAccount.setText(
                        getString(R.string.insurance_not_registered)
                    )
                    binding.baseHeader.setText(
                        getString(R.string.driver_info_btn_join_insurance)
                    )
                    binding.baseHeader.setOnClickListener {
                        findNavController().navigate(R.id.insuranceTermFragment)
                    }
                } else {
                    binding.labelBankAccount.setText(getString(R.string.insurance_registered))
                    binding.baseHeader.setText(getString(R.string.driver_info_btn_go_insurance_page))
                    binding.baseHeader.setOnClickListener {
                        (requireActivity() as DriverInfoActivity).openInsuranceInfo(driverInfo)
                    }
                }
            }

            // The contact button appears only when company type is 2 and dmAgreed is 1; both must
            // match.
            if (driverInfo.companyType == 2 &&
                driverInfo.dmAgreed == 1
            ) {
                binding.btnInsurance.show()
                binding.btnInsurance.setOnClickListener {
                    viewModel.requestAdminContactList()
                }
            }
        }

        // Rebuilds both charts each time a non-null statistics list arrives, reading the view
        // model's period at that moment for tab styling and axis labels.
        collectWhenStarted(viewModel.statisticsState.filterNotNull()) { statistics ->
            val fragment = this@DriverInfoFragment
            val tvRecentThreeMonthsIncome = binding.btnRecent3Months
            val tvLastThreeMonthsIncomes = binding.tvBankAccountNumber

            // Ordinal 0 highlights the recent-three-months tab and 1 the other: the chosen tab
            // gets bold text, the positive button color and a brand background, the other reverts
            // to normal text and a dark background. Any other ordinal leaves both tabs untouched.
            when (viewModel.period.ordinal) {
                0 -> {
                    tvRecentThreeMonthsIncome.typeface = Typeface.DEFAULT_BOLD
                    tvRecentThreeMonthsIncome.setTextColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.positive_button_text
                        )
                    )
                    tvRecentThreeMonthsIncome.setBackgroundResource(R.drawable.tab_brand000_top_left_radius5)
                    tvLastThreeMonthsIncomes.typeface = Typeface.DEFAULT
                    tvLastThreeMonthsIncomes.setTextColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.text000
                        )
                    )
                    tvLastThreeMonthsIncomes.setBackgroundResource(R.drawable.btn_rounded_top_right_color_1d242c)
                }

                1 -> {
                    tvLastThreeMonthsIncomes.typeface = Typeface.DEFAULT_BOLD
                    tvLastThreeMonthsIncomes.setTextColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.positive_button_text
                        )
                    )
                    tvLastThreeMonthsIncomes.setBackgroundResource(R.drawable.tab_brand000_top_right_radius5)
                    tvRecentThreeMonthsIncome.typeface = Typeface.DEFAULT
                    tvRecentThreeMonthsIncome.setTextColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.text000
                        )
                    )
                    tvRecentThreeMonthsIncome.setBackgroundResource(R.drawable.btn_rounded_top_left_color_1d242c)
                }
            }

            var chartStyle: ChartStyle

            val incomeChartView = fragment.binding.chartTrend

            // One point per statistics item, with its index as x and its total order cost as y;
            // e.g. costs 100, 250, 80 give (0,100), (1,250), (2,80).
            val incomeDataSet: List<Entry> = statistics.mapIndexed { index, statistics ->
                Entry(
                    index.toFloat(),
                    statistics.totalOrderCost.toFloat()
                )
            }
            // Same styling as the order chart below; only the value formatter differs.
            chartStyle = ChartStyle(
                incomeDataSet,
                ContextCompat.getDrawable(fragment.requireContext(), R.drawable.chart_unselected),
                android.R.color.transparent,
                ContextCompat.getDrawable(fragment.requireContext(), R.drawable.chart_selected),
                ContextCompat.getColor(fragment.requireContext(), R.color.brand000),
                12,
                Typeface.DEFAULT_BOLD,
                IncomeFormatter(),
                ContextCompat.getColor(fragment.requireContext(), R.color.tag_time_normal)
            )
            val incomeLineData = LineData(chartStyle)
            incomeChartView.data = incomeLineData
            // The formatter receives the same list and period that produced the indices, so x
            // positions can be matched back to their items.
            incomeChartView.xAxis.setValueFormatter(
                StatisticsAxisFormatter(
                    statistics,
                    viewModel.period
                )
            )
            // Assigning data does not redraw the chart by itself; invalidate forces the redraw.
            incomeChartView.invalidate()

            val statisticsChartView = fragment.binding.chartOrderStatistics
            // Same indexing as the income chart, with the order count as y, so both charts line up
            // item for item.
            val statisticsDataSet: List<Entry> = statistics.mapIndexed { index, statistics ->
                Entry(
                    index.toFloat(),
                    statistics.count.toFloat()
                )
            }

            chartStyle = ChartStyle(
                statisticsDataSet,
                ContextCompat.getDrawable(fragment.requireContext(), R.drawable.chart_unselected),
                android.R.color.transparent,
                ContextCompat.getDrawable(fragment.requireContext(), R.drawable.chart_selected),
                ContextCompat.getColor(fragment.requireContext(), R.color.brand000),
                12,
                Typeface.DEFAULT_BOLD,
                CountFormatter(),
                ContextCompat.getColor(fragment.requireContext(), R.color.tag_time_normal)
            )
            val statisticsLineData = LineData(chartStyle)
            statisticsChartView.data = statisticsLineData
            statisticsChartView.xAxis.setValueFormatter(
                StatisticsAxisFormatter(
                    statistics,
                    viewModel.period
                )
            )
            statisticsChartView.invalidate()
        }
    }

    /** A state that starts empty (null): only its values are collected. */
    private fun <V : Any> collectWhenStarted(flow: StateFlow<V?>, action: (V) -> Unit) =
        flow.filterNotNull().collectWhenStarted(action)
}
