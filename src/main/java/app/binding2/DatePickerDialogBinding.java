/*
 * Binds a date picker dialog layout that has no data variables. The binding only locates the
 * calendar and two buttons and hands them to the superclass. executeBindings clears the dirty
 * flags without touching any view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import herodv.melneren.driver.mobileapp.R;


public final class DatePickerDialogBinding extends DatePickerBinding {
    /**
     * Maps layout ids to mapBindings slots: the calendar goes to 1, the choose button to 2 and the
     * close button to 3; the root takes slot 0.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.dialog_date_picker_calendar, 1);
        viewIdMap.put(R.id.btn_choose, 2);
        viewIdMap.put(R.id.btn_date_picker_close, 3);
    }

    public DatePickerDialogBinding(DataBindingComponent bindingComponent, View view) {
        // Four slots: the root plus the three mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdMap));
    }

    private DatePickerDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The buttons from slots 2 and 3 come first, then the calendar from slot 1, following the
        // id map above.
        super(bindingComponent, view, (AppCompatButton) bindings[2], (AppCompatButton) bindings[3], (MaterialCalendarView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        // Nothing here depends on data, so a pass only resets the flags, and hasPendingBindings
        // reports false until the next invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is rejected, because the binding declares none.
    return false;
  }
}
