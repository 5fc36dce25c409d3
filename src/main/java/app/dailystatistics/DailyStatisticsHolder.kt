package app.dailystatistics

import app.binding.ActivityHolder
import app.binding.BaseActivity
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener

/**
 * The daily statistics screen's range calendar: it hands the view model to the choose button
 * (ActionClickListener 9), which sets the range and reloads.
 */
class DailyStatisticsHolder(activity: BaseActivity<*>, val viewModel: DailyStatisticsViewModel) :
    ActivityHolder(activity) {

    /**
     * The calendar opens with the current range marked. Tapping a day starts a new range, so the
     * marked days are cleared first and only the tapped day stays selected.
     */
    inner class DateSelectionListener : OnDateSelectedListener {
        override fun onDateSelected(widget: MaterialCalendarView, date: CalendarDay, selected: Boolean) {
            widget.clearSelection()
            widget.setDateSelected(date, true)
        }
    }
}
