/*
 * Binding for a notification dialog with a title, a divider, body and count texts, and OK and
 * cancel buttons; it binds no variables. The constructor gets the views from mapBindings and
 * passes the buttons, the two texts and the divider to the base class. It then tags the root with
 * this binding and calls invalidateAll, so the one scheduled executeBindings only clears the dirty
 * flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import herodv.melneren.driver.mobileapp.R;


public final class NotificationDialogBinding extends DialogButtonsBinding2 {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 1 to 6 are all placed by id. Counting the root at 0, mapBindings is asked for 7
        // slots.
        sparseIntArray.put(R.id.tv_dialog_notification_title, 1);
        sparseIntArray.put(R.id.v_line, 2);
        sparseIntArray.put(R.id.notification_body, 3);
        sparseIntArray.put(R.id.notification_count, 4);
        sparseIntArray.put(R.id.btn_ok, 5);
        sparseIntArray.put(R.id.btn_cancel, 6);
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
            // True from invalidateAll until executeBindings resets the flag.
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

    public NotificationDialogBinding(DataBindingComponent dataBindingComponent, View view) {
        // Looks up the layout's views once for the main constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, sViewsWithIds));
    }

    private NotificationDialogBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Passes slots 6, 5, 3, 4 and 2, in that order, to the base constructor; slot 1, the
        // title, is not handed on.
        super(dataBindingComponent, view, (AppCompatButton) bindings[6], (AppCompatButton) bindings[5], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (View) bindings[2]);
        AppCompatTextView titleView = (AppCompatTextView) bindings[1];
        // Starts with every bit set, and invalidateAll() then leaves only bit 1.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // There are no variables, so every id returns false.
    return false;
  }
}
