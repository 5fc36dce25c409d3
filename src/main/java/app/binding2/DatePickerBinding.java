/*
 * Holds the cancel button, the choose button and the calendar view of a date picker layout as
 * public final fields, set once by a subclass constructor; the super call registers zero
 * observable local fields.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public abstract class DatePickerBinding extends ViewDataBinding {
    public final AppCompatButton btnCancel;
    public final AppCompatButton btnChoose;
    public final MaterialCalendarView calendarView;

    public DatePickerBinding(Object bindingComponent, View root, AppCompatButton btnCancel2, AppCompatButton btnChoose2, MaterialCalendarView calendarView2) {
        super(bindingComponent, root, 0);
        this.btnCancel = btnCancel2;
        this.btnChoose = btnChoose2;
        this.calendarView = calendarView2;
    }
}
