/*
 * Builds a range-selecting calendar dialog that opens on the view model's saved range and can
 * write a new range back to it. buildDialog styles the calendar, pre-selects each day from the
 * saved start through the saved end, and wires the two buttons, and each button dismisses the
 * dialog. CalendarSelectorDecorator applies to every day and gives each the same selection
 * background.
 */
package app.datepicker

import androidx.core.content.ContextCompat
import app.binding.ActivityHolder
import app.binding.BaseActivity
import app.binding.BindingDialog
import app.binding2.DatePickerBinding
import app.util.toCalendarDay
import app.util.toLocalDate
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import setting.pastOrderHistory.PastOrderHistoryViewModel
import herodv.melneren.driver.mobileapp.R
import java.time.temporal.ChronoUnit
import java.time.LocalDate
import lorrora.CalendarTitleFormatter

class DateRangeDialog(
    activity: BaseActivity<*>,
    val viewModel: PastOrderHistoryViewModel
) : ActivityHolder(activity) {

    /**
     * The view model is read once here for the initial range and is written only from the
     * btnCancel listener.
     */
    fun buildDialog(): BindingDialog<*> {
        val dialog = BindingDialog<DatePickerBinding>(activity, R.layout.dialog_date_picker)
        dialog.binding.run {
            calendarView.addDecorator(CalendarSelectorDecorator())
            // Re-applies decorators so the one just added takes effect on days the calendar has
            // already laid out.
            calendarView.invalidateDecorators()
            calendarView.setShowOtherDates(MaterialCalendarView.SHOW_DECORATED_DISABLED)
            calendarView.selectionMode = MaterialCalendarView.SELECTION_MODE_RANGE
            calendarView.setLeftArrowMask(ContextCompat.getDrawable(activity, R.drawable.ic_left_angle_bracket))
            calendarView.setRightArrowMask(ContextCompat.getDrawable(activity, R.drawable.ic_right_angle_bracket))
            calendarView.setTitleFormatter(CalendarTitleFormatter(calendarView))
            calendarView.setHeaderTextAppearance(R.style.calendar_view_header)
            calendarView.setWeekDayTextAppearance(R.style.calendar_view_weekday)
            calendarView.setSelectionColor(ContextCompat.getColor(activity, R.color.brand020))
            calendarView.setDateTextAppearance(R.style.calendar_view_date)

            // With no saved start the calendar opens on today's month, and today alone is
            // pre-selected if the end is missing too.
            val startDate = viewModel.startDate ?: LocalDate.now()
            calendarView.setCurrentDate(startDate.toCalendarDay())

            // A missing end falls back to the start, giving between = 0 and one selected day. An
            // end two days after the start gives between = 2, so offsets 0, 1 and 2 are selected.
            // An end before the start gives a negative count, IntRange(0, -n) is empty, and
            // nothing is pre-selected.
            val between = ChronoUnit.DAYS.between(startDate, viewModel.endDate ?: startDate)
            for (day in IntRange(0, between.toInt())) {
                val selectDate = startDate.plusDays(day.toLong()).toCalendarDay()
                calendarView.setDateSelected(selectDate, true)
            }

            btnCancel.setOnClickListener { // the choose button (btn_choose)
                // Sorting makes first and last the earliest and latest picked days, whatever order
                // they were tapped in.
                val selectedDates = calendarView.selectedDates.sortedBy { it.date }
                // With nothing selected the view model keeps its old range and the dialog just
                // closes.
                if (selectedDates.isNotEmpty()) {
                    viewModel.setDateRange(selectedDates.first().toLocalDate(), selectedDates.last().toLocalDate())
                }
                dialog.dismiss()
            }
            // Closes without touching the view model.
            btnChoose.setOnClickListener { dialog.dismiss() }
        }
        return dialog
    }

    inner class CalendarSelectorDecorator : DayViewDecorator {
        override fun shouldDecorate(day: CalendarDay): Boolean {
            return true
        }

        override fun decorate(day: DayViewFacade) {
            // A new drawable is fetched for each day, and a null lookup leaves that day
            // undecorated.
            ContextCompat.getDrawable(activity, R.drawable.bg_calendar_selector)
                ?.let { day.setSelectionDrawable(it) }
        }
    }
}
