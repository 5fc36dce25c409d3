/*
 * Binding for a year picker dialog with a NumberPicker and choose and close buttons; it binds no
 * variables. The constructor gets the views through mapBindings, passes them to the base class,
 * tags the root with this binding and calls invalidateAll. That sets the flag to 1 and schedules
 * an executeBindings that only clears it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.NumberPicker;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import herodv.melneren.driver.mobileapp.R;


public final class YearPickerDialogBinding extends NumberPickerDialogBinding {

    public long dirtyFlags;
    /**
     * Initialized at its declaration and filled in the static block below before any constructor
     * can use it. Slots 1 to 3 plus the root make the 4 slots passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.yearPicker, 1);
        sViewsWithIds.put(R.id.btn_choose, 2);
        sViewsWithIds.put(R.id.btn_close, 3);
    }

    public YearPickerDialogBinding(DataBindingComponent dataBindingComponent, View view) {
        // Looks up the layout's views once for the main constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, sViewsWithIds));
    }

    private YearPickerDialogBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Passes slots 2, 3 and 1, in that order, to the base constructor.
        super(dataBindingComponent, view, (AppCompatButton) bindings[2], (AppCompatButton) bindings[3], (NumberPicker) bindings[1]);
        // Starts with every bit set; invalidateAll then narrows it to 1.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object ignore, int fieldId) {
        return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // There are no variables, so every id returns false.
    return false;
  }
}
