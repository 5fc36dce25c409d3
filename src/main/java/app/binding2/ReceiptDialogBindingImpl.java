/*
 * Finds the receipt dialog's buttons, tab layout and pager through mapBindings and passes them to
 * ReceiptDialogBinding. With no variables, executeBindings only clears the dirty flags, and the
 * constructor's invalidateAll() schedules that first pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import herodv.melneren.driver.mobileapp.R;

public final class ReceiptDialogBindingImpl extends ReceiptDialogBinding {

    /**
     * Slots 1 to 4 are views found by id and slot 0 is the ConstraintLayout root, so five entries
     * are requested.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(R.id.vpReceipt, 1);
        VIEW_ID_MAP.put(R.id.indicator, 2);
        VIEW_ID_MAP.put(R.id.btn_send_receipt, 3);
        VIEW_ID_MAP.put(R.id.btn_cancel, 4);
    }

    /**
     * All bits are set until invalidateAll() replaces them with 1.
     */
    public long dirtyFlags = -1;

    public ReceiptDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_ID_MAP));
    }

    // Maps the layout's views once and hands them to the base binding
    private ReceiptDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are picked by slot index in the base constructor's parameter order; a view of
        // another type in a slot throws ClassCastException.
        super(bindingComponent, root,
                (AppCompatButton) bindings[4],
                (AppCompatButton) bindings[3],
                (TabLayout) bindings[2],
                (ViewPager) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root so it can be retrieved from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only resets the flags, so hasPendingBindings() reports false until invalidateAll()
            // runs again.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No layout variables exist, so every id is refused.
    return false;
  }
}
