package app.ui.calendar

import android.graphics.drawable.Drawable
import app.binding.ActivityHolder
import app.binding.BaseActivity
import g0.b_2
import h6.h_2
import h6.i_2
import herodv.melneren.driver.mobileapp.R
import belrario.BelraRioHistoryViewModel

class CalendarPickerDialog(val activity: BaseActivity<*>, val viewModel: BelraRioHistoryViewModel): ActivityHolder(activity) {
    /**
     * Inner class, so it can reach the enclosing dialog's activity.
     */
    inner class CalendarDayDecorator : h_2 {
        override fun a(view: i_2) {
            // Looked up on every call; a null drawable leaves the view unchanged.
            val drawable: Drawable? = b_2.c_2.b(activity, R.drawable.bg_calendar_selector)
            if (drawable != null) {
                view.a(drawable)
            }
        }

        override fun b() {}
    }
}
