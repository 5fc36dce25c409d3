/*
 * Binds a bottom sheet layout that has no variables. The constructor maps views into an eight-slot
 * array, hands them to BottomSheetBinding and schedules a first rebind. executeBindings only
 * clears the dirty flag, because nothing here is bound to data.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import herodv.melneren.driver.mobileapp.R;

public final class BottomSheetBinding2 extends BottomSheetBinding {
    /**
     * Maps each view resource id to its slot in the array that mapBindings returns; slot 0 holds
     * the root.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 1.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.bottomSheet, 1);
        viewIds.put(R.id.bottomSheetBar, 2);
        viewIds.put(R.id.bottomSheetTitle, 3);
        viewIds.put(R.id.bottomSheetSubTitle, 4);
        viewIds.put(R.id.bottomSheetContent, 5);
        viewIds.put(R.id.buttonConfirm, 6);
        viewIds.put(R.id.buttonDeny, 7);
    }

    public BottomSheetBinding2(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus the seven ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private BottomSheetBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from the slot order; for example, bottomSheetContent comes
        // from slot 5 and the root CoordinatorLayout from slot 0.
        super(bindingComponent, root, (ConstraintLayout) bindings[1], (View) bindings[2], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[3], (AppCompatButton) bindings[6], (AppCompatButton) bindings[7], (CoordinatorLayout) bindings[0]);
        AppCompatTextView bottomSheetSubTitle = (AppCompatTextView) bindings[4];
        this.buttonConfirm.setTag(null);
        // Tags the root with this binding so the data binding library can find it again from the
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object observable, int what) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = false;
            if (this.dirtyFlags != 0L) {
                pending = true;
            }

            return pending;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
