package app.ui.calendar

import android.graphics.drawable.Drawable
import app.binding.ActivityHolder
import app.binding.BaseActivity
import androidx.core.content.ContextCompat
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import herodv.melneren.driver.mobileapp.R
import belrario.BelraRioHistoryViewModel

class CalendarPickerDialog(activity: BaseActivity<*>, val viewModel: BelraRioHistoryViewModel): ActivityHolder(activity) {
    /**
     * Inner class, so it can reach the enclosing dialog's activity.
     */
    inner class CalendarDayDecorator : DayViewDecorator {
        override fun decorate(view: DayViewFacade) {
            // Looked up on every call; a null drawable leaves the view unchanged.
            val drawable: Drawable? = ContextCompat.getDrawable(activity, R.drawable.bg_calendar_selector)
            if (drawable != null) {
                view.setSelectionDrawable(drawable)
            }
        }

        override fun shouldDecorate(day: CalendarDay): Boolean = true
    }
}
