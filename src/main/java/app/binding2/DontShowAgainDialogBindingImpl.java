/*
 * Binds a dialog layout that has a content text and two buttons but declares no data variables, so
 * a binding pass only clears the dirty state. The static table places three view ids in slots 1 to
 * 3 of the array that mapBindings fills, with slot 0 holding the root ConstraintLayout. The
 * private constructor hands those views to the superclass, registers itself on the root, then
 * calls invalidateAll to schedule the first pass.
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


public final class DontShowAgainDialogBindingImpl extends NeverShowAgainDialogBinding {

    public static final SparseIntArray sViewsWithIds;

    /**
     * All bits are set, so hasPendingBindings reports true from construction until the first
     * executeBindings resets the flags to 0.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.content, 1);
        sViewsWithIds.put(herodv.melneren.driver.mobileapp.R.id.btnNeverShowAgain, 2);
        sViewsWithIds.put(herodv.melneren.driver.mobileapp.R.id.btnClose, 3);
    }

    public DontShowAgainDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 4 is the slot count: the root plus the three ids in the table, so any id added there
        // needs a larger count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DontShowAgainDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // Slot 3 goes first and slot 2 second, so the superclass receives btnClose before
        // btnNeverShowAgain; swapping these casts swaps the buttons.
        super(bindingComponent, root, (AppCompatButton) objs[3], (AppCompatButton) objs[2], (AppCompatTextView) objs[1]);
        ((ConstraintLayout) objs[0]).setTag(null);
        // Lets DataBindingUtil.getBinding on the root view return this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int flag, Object object, int fieldId) {
        switch (flag) {
            default:
                return false;
        }
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout has no variables, so every id is rejected with false.
    return false;
  }
}
