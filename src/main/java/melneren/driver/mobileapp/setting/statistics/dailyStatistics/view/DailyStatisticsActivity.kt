/*
 * Shows order statistics for a chosen date range. On creation it requests data from the view
 * model. Each list delivered by statisticsLiveData then refills a summary block and replaces the
 * RecyclerView adapter. The summary texts come from the view model's range fields (startDate,
 * endDate, the count and the money totals), and each money value is grouped with "#,###" and given
 * a won suffix. Events from eventFlow drive the screen: 0 closes it, and 3 opens a calendar dialog
 * for picking a range. One DailyStatisticsHolder is shared as vm, as the calendar's date listener
 * and by the dialog's cancel handler.
 */
package melneren.driver.mobileapp.setting.statistics.dailyStatistics.view

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.ActivityHolder
import app.binding.BaseActivity
import app.binding.BindingDialog
import app.binding2.DailyStatisticsBinding2
import app.binding2.DatePickerBinding
import app.dailystatistics.DailyStatisticsHolder
import app.dailystatistics.DailyStatisticsListAdapter
import app.dailystatistics.DailyStatisticsViewModel
import app.orderlist.ActionClickListener
import app.mainview.actions.NumberFormatter
import app.orderdetail.ui.DialogDismissListener
import app.util.formatDate
import app.util.toCalendarDay
import org.koin.androidx.viewmodel.ext.android.getViewModel
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import herodv.melneren.driver.mobileapp.R
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import lorrora.CalendarTitleFormatter
import melneren.driver.mobileapp.base.LinearLayoutManagerWrapper

class DailyStatisticsActivity : BaseActivity<DailyStatisticsBinding2>() {
    override val layoutResId: Int = R.layout.activity_daily_statistics
    override val viewModel by lazy { getViewModel<DailyStatisticsViewModel>() }
    /**
     * Lazy, so the holder is built on first use with the already created view model, and the same
     * instance is reused everywhere below.
     */
    private val adapter by lazy { DailyStatisticsHolder(this, viewModel) }

    override val vm: ActivityHolder
        get() = adapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is bound before any observer runs, so layout expressions can read it from
        // the start.
        binding.setStatsViewModel(viewModel)
        binding.baseHeader.layoutManager = LinearLayoutManagerWrapper(this)

        // Runs on each new list. The summary texts are read from the view model rather than from
        // the list, so they show whatever totals the view model holds when the list arrives.
        viewModel.statisticsLiveData.observe(this) {
            // The label shows only when the list is empty and is hidden otherwise.
            binding.labelAccidentInsuranceFee.visibility =
                if (it.isEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            // When startDate equals endDate, a single formatted date is shown. Otherwise both
            // dates are shown joined as "start ~ end", each formatted with formatDate(5).
            viewModel.let { model ->
                binding.labelEmploymentInsuranceFee.text =
                    model.startDate.formatDate(5).let { start ->
                        if (model.startDate != model.endDate) {
                            "$start ~ ${model.endDate.formatDate(5)}"
                        } else {
                            start
                        }
                    }
                // The count gets a "건" suffix and no digit grouping.
                binding.layDailyStatisticsTotalEmploymentInsurancePremiumInRange.text =
                    "${model.orderCount}건"
                binding.layDailyStatisticsTotalOrderCostInRange.text =
                    NumberFormatter.format2("#,###", model.totalIncome) + "원"
                binding.layDailyStatisticsTotalOrderFeeInRange.text =
                    NumberFormatter.format2("#,###", model.totalOrderCost) + "원"
                binding.layDailyStatisticsTotalWithholdingTaxInRange.text =
                    NumberFormatter.format2("#,###", model.totalOrderFee) + "원"
                binding.layDailyStatisticsTotalIncomeInRange.text =
                    NumberFormatter.format2("#,###", model.totalEmploymentInsurance) + "원"
                binding.layDailyStatisticsTotalCompleteOrderCountInRange.text =
                    NumberFormatter.format2("#,###", model.totalAccidentInsurance) + "원"
                binding.rvDailyStatisticsCompleteOrderStatistics.text =
                    NumberFormatter.format2("#,###", model.totalWithholdingTax) + "원"
            }

            // A new adapter is built for each emission instead of updating the old one, so the
            // rows always match the latest list.
            binding.baseHeader.adapter = DailyStatisticsListAdapter(it)
        }

        binding.layoutBaseHeader.orderDetailBack.setOnClickListener { _ -> finish() }

        // The request is sent only after the observer is attached.
        viewModel.requestDailyStatistics()

        observeEvents(viewModel.eventFlow) { event ->
            if (event == 0) {
                finish()
            } else if (event == 3) {
                // A new dialog is built on every event 3, so each time it opens the calendar is
                // set up again from the current startDate and endDate.
                BindingDialog<DatePickerBinding>(this, R.layout.dialog_date_picker).let { dialog ->
                    (dialog.binding as DatePickerBinding).let { dialogBinding ->
                        dialogBinding.calendarView.apply {
                            setOnDateChangedListener(adapter.DateSelectionListener())
                            clearSelection()
                            setShowOtherDates(4)
                            // Range mode lets the user pick a start and an end day rather than a
                            // single date.
                            selectionMode = MaterialCalendarView.SELECTION_MODE_RANGE
                            setLeftArrowMask(ContextCompat.getDrawable(adapter.activity, R.drawable.ic_left_angle_bracket))
                            setRightArrowMask(ContextCompat.getDrawable(adapter.activity, R.drawable.ic_right_angle_bracket))
                            setTitleFormatter(CalendarTitleFormatter(this, 2))
                            setHeaderTextAppearance(R.style.calendar_view_header)
                            setWeekDayTextAppearance(R.style.calendar_view_weekday)
                            setSelectionColor(ContextCompat.getColor(adapter.activity, R.color.brand020))
                            setDateTextAppearance(R.style.calendar_view_date)
                            // Opens the calendar on startDate's month. Worked example for the
                            // marking below: start on the 1st and end on the 3rd give DAYS.between
                            // = 2, so 0..2 marks the 1st, 2nd and 3rd. Equal dates mark one day,
                            // and an end before the start gives an empty range that marks nothing.
                            currentDate = viewModel.startDate.toCalendarDay()
                            // Mark every day of the current range as selected
                            ChronoUnit.DAYS.between(viewModel.startDate, viewModel.endDate).let { days ->
                                (0L..days)
                                    .map(viewModel.startDate::plusDays)
                                    .map(LocalDate::toCalendarDay)
                                    .forEach { setDateSelected(it, true) }
                            }
                        }
                        // Cancel passes the dialog binding, the shared holder and the dialog to
                        // ActionClickListener. Choose passes only the dialog to
                        // DialogDismissListener, and both use code 9.
                        dialogBinding.btnCancel.setOnClickListener(ActionClickListener(9, dialogBinding, adapter, dialog))
                        dialogBinding.btnChoose.setOnClickListener(DialogDismissListener(dialog, 9))
                    }
                    // The dialog is shown only after the calendar and both buttons are fully set
                    // up.
                    dialog.show()
                }
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE5 = 0
    }
}
