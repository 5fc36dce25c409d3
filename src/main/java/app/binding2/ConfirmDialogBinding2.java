/*
 * Binds the confirm-dialog layout, whose views are located once through a five-entry id table. The
 * superclass receives the divider and the two buttons. The title and message text views are cast
 * into locals and not kept. The layout has no variables, so every setVariable call is refused and
 * a binding pass changes no view.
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

/**
 * Confirm dialog with no bound data: invalidateAll() sets bit 0x1 and d() only clears it.
 */
public final class ConfirmDialogBinding2 extends DialogButtonsBinding3 {
    /**
     * Holds -1 only until the constructor's invalidateAll replaces it with 0x1.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Maps layout view ids to slots in the array mapBindings returns. Slot 0 is the root, so the
     * highest slot here, 5, plus one gives the array length of 6 passed below.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_dialog_confirm_done, 1);
        sViewsWithIds.put(R.id.v_line, 2);
        sViewsWithIds.put(R.id.tv_dialog_confirm_done_message, 3);
        sViewsWithIds.put(R.id.btn_ok, 4);
        sViewsWithIds.put(R.id.btn_cancel, 5);
    }

    public ConfirmDialogBinding2(DataBindingComponent bindingComponent, View root) {
        // Delegates to the private constructor so the view tree is walked once and its array can
        // be unpacked into several arguments.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // receives the views mapped once by the public constructor
    private ConfirmDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes v_line (slot 2), then btn_ok (slot 4) as OK and btn_cancel (slot 5) as cancel.
        super(root, (View) bindings[2], (AppCompatButton) bindings[4], (AppCompatButton) bindings[5], bindingComponent);
        // These casts check the view types at construction and throw ClassCastException on a
        // mismatch. The locals are then discarded.
        AppCompatTextView tvDialogConfirmDone = (AppCompatTextView) bindings[1];
        AppCompatTextView tvDialogConfirmDoneMessage = (AppCompatTextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last, after the superclass fields and root tag are in place, so the scheduled pass
        // sees a complete binding.
        invalidateAll();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id because the layout declares no variables.
    return false;
  }
}
