/*
 * Supplies day styling and a single-day selection rule for a calendar view. The dialog holds the
 * owning activity and a history view model.
 */
package app.ui.calendar

import android.graphics.drawable.Drawable
import app.binding.ActivityHolder
import app.binding.BaseActivity
import androidx.core.content.ContextCompat
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import herodv.melneren.driver.mobileapp.R
import belrario.BelraRioHistoryViewModel

class CalendarPickerDialog(activity: BaseActivity<*>, val viewModel: BelraRioHistoryViewModel): ActivityHolder(activity) {
    /**
     * Applies the selector drawable to every day, since shouldDecorate always returns true; when
     * the resource lookup yields null, days keep the default selection look.
     */
    inner class CalendarDayDecorator : DayViewDecorator {
        override fun decorate(view: DayViewFacade) {
            // The drawable is looked up from the activity on each decorate call and is not cached.
            val drawable: Drawable? = ContextCompat.getDrawable(activity, R.drawable.bg_calendar_selector)
            if (drawable != null) {
                view.setSelectionDrawable(drawable)
            }
        }

        override fun shouldDecorate(day: CalendarDay): Boolean = true
    }

    /** A tapped day replaces the selection, so only that day stays marked. */
    inner class DateSelectedListener : OnDateSelectedListener {
        override fun onDateSelected(widget: MaterialCalendarView, date: CalendarDay, selected: Boolean) {
            // Clearing first drops any earlier day; the tapped day is then marked even when the
            // callback reports a deselection.
            widget.clearSelection()
            widget.setDateSelected(date, true)
        }
    }
}
