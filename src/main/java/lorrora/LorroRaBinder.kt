/*
 * Shows a date picker dialog for SafetyAndHealthActivity that allows one day at a time and is
 * styled from app resources. showCustomCalendarPopup creates the dialog, sets up its calendar and
 * a decorator from CalendarCallback, and wires both buttons before calling show, so the listeners
 * are in place before the user can tap. The binder passes itself, along with the binding and the
 * dialog, to the btnCancel listener. viewModel is kept as a public property.
 */
package lorrora

import androidx.core.content.ContextCompat
import app.binding.BindingDialog
import app.binding2.DatePickerBinding
import app.orderdetail.ui.DialogDismissListener
import app.orderlist.ActionClickListener
import app.lorrora.SafetyAndHealthViewModel
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import herodv.melneren.driver.mobileapp.R
import melneren.driver.mobileapp.safetyAndHealth.view.SafetyAndHealthActivity

internal class LorroRaBinder(
    val activity: SafetyAndHealthActivity,
    val viewModel: SafetyAndHealthViewModel,
) {
    /**
     * The date picker for the training completion date: one day at a time. The choose button
     * (btnCancel, bound to btn_choose) writes the day through ActionClickListener 4; the close
     * button only dismisses.
     */
    fun showCustomCalendarPopup() {
        val dialog = BindingDialog<DatePickerBinding>(activity, R.layout.dialog_date_picker)
        val dialogBinding = dialog.binding
        dialogBinding.calendarView.apply {
            // The decorator is added before the styling calls, and CalendarCallback matches every
            // day.
            addDecorator(CalendarCallback())
            setShowOtherDates(MaterialCalendarView.SHOW_DECORATED_DISABLED)
            selectionMode = MaterialCalendarView.SELECTION_MODE_SINGLE
            setLeftArrowMask(ContextCompat.getDrawable(activity, R.drawable.ic_left_angle_bracket))
            setRightArrowMask(ContextCompat.getDrawable(activity, R.drawable.ic_right_angle_bracket))
            setTitleFormatter(CalendarTitleFormatter(this, 0))
            setHeaderTextAppearance(R.style.calendar_view_header)
            setWeekDayTextAppearance(R.style.calendar_view_weekday)
            setSelectionColor(ContextCompat.getColor(activity, R.color.brand020))
            setDateTextAppearance(R.style.calendar_view_date)
        }
        // Both listeners get the code 4, but only the btnCancel listener also receives the binding
        // and this binder.
        dialogBinding.btnCancel.setOnClickListener(ActionClickListener(4, dialogBinding, this, dialog))
        dialogBinding.btnChoose.setOnClickListener(DialogDismissListener(dialog, 4))
        // This runs last, after the calendar and both buttons are set up.
        dialog.show()
    }

    /**
     * Decorator that sets the selector drawable as the selection background.
     */
    inner class CalendarCallback : DayViewDecorator {
        override fun decorate(view: DayViewFacade) {
            // getDrawable can return null, and in that case the day keeps the calendar's default
            // selection look.
            ContextCompat.getDrawable(activity, R.drawable.bg_calendar_selector)?.let { view.setSelectionDrawable(it) }
        }

        // Every day gets the selector.
        override fun shouldDecorate(day: CalendarDay): Boolean = true
    }
}
