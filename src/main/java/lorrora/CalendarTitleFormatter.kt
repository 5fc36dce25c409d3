package lorrora

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.format.TitleFormatter

/**
 * The title of the date pickers' calendar, "2024년 5월": the month the calendar shows. The
 * calendar is read at each call, so the title follows paging. style is the picker that asks
 * (2 for the statistics range calendar); every picker shows the same title.
 */
class CalendarTitleFormatter(
    private val calendarView: MaterialCalendarView,
    private val style: Int = 2,
) : TitleFormatter {
    override fun format(day: CalendarDay): CharSequence {
        val current = calendarView.currentDate ?: day
        // material-calendarview 1.4 counts months from 0
        return "${current.year}년 ${current.month + 1}월"
    }
}
