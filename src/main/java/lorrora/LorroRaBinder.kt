package lorrora

import androidx.core.content.ContextCompat
import app.lorrora.SafetyAndHealthViewModel
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import herodv.melneren.driver.mobileapp.R
import melneren.driver.mobileapp.safetyAndHealth.view.SafetyAndHealthActivity

internal class LorroRaBinder(
    private val activity: SafetyAndHealthActivity,
    private val viewModel: SafetyAndHealthViewModel,
) {
    inner class CalendarCallback : DayViewDecorator {
        override fun decorate(view: DayViewFacade) {
            // getDrawable can return null, and then the day view keeps its current drawable
            // instead of receiving null.
            ContextCompat.getDrawable(activity, R.drawable.bg_calendar_selector)?.let { view.setSelectionDrawable(it) }
        }

        // Every day gets the selector.
        override fun shouldDecorate(day: CalendarDay): Boolean = true
    }
}
