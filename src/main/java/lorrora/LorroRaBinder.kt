package lorrora

import androidx.core.content.ContextCompat
import app.lorrora.SafetyAndHealthViewModel
import calendar.CalendarDayView
import calendar.CalendarDecorator
import herodv.melneren.driver.mobileapp.R
import melneren.driver.mobileapp.safetyAndHealth.view.SafetyAndHealthActivity

internal class LorroRaBinder(
    private val activity: SafetyAndHealthActivity,
    private val viewModel: SafetyAndHealthViewModel,
) {
    inner class CalendarCallback : CalendarDecorator {
        override fun setDrawable(view: CalendarDayView) {
            // getDrawable can return null, and then the day view keeps its current drawable
            // instead of receiving null.
            ContextCompat.getDrawable(activity, R.drawable.bg_calendar_selector)?.let { view.setDrawable(it) }
        }

        /**
         * Empty days get no decoration.
         */
        override fun onEmpty() {
        }
    }
}
