/*
 * Binds a confirm dialog layout with a title, a border, a body and two buttons, and no variables.
 * The constructor maps the views into a six-slot array and passes them to DialogButtonsBinding in
 * that class's parameter order. It then tags the root and calls invalidateAll(). A binding pass
 * only clears dirtyFlags, so this class never writes to a view.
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

public final class ConfirmDialogBinding extends DialogButtonsBinding {
    /**
     * Maps each ID to its array slot; slot 0, which the constructor reads as a ConstraintLayout,
     * is not mapped.
     */
    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags;

    static {
        viewIndexMap = new SparseIntArray();
        ConfirmDialogBinding.viewIndexMap.put(R.id.title, 1);
        ConfirmDialogBinding.viewIndexMap.put(herodv.melneren.driver.mobileapp.R.id.v_border1, 2);
        ConfirmDialogBinding.viewIndexMap.put(herodv.melneren.driver.mobileapp.R.id.body, 3);
        ConfirmDialogBinding.viewIndexMap.put(herodv.melneren.driver.mobileapp.R.id.btn_confirm, 4);
        ConfirmDialogBinding.viewIndexMap.put(herodv.melneren.driver.mobileapp.R.id.btn_cancel, 5);
    }

    public ConfirmDialogBinding(final DataBindingComponent bindingComponent, final View root) {
        // 6 is one more than the highest mapped index, 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, (ViewDataBinding.IncludedLayouts)null, ConfirmDialogBinding.viewIndexMap));
    }

    private ConfirmDialogBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // The parent takes the root first and the binding component last; indexes 2, 5, 4, 3 and 1
        // go to the border, cancel, confirm, body and title, and the two AppCompatButton slots are
        // told apart only by position.
        super(root, (View)array[2], (AppCompatButton)array[5], (AppCompatButton)array[4], (AppCompatTextView)array[3], (AppCompatTextView)array[1], bindingComponent);
        // -1L marks every bit dirty until invalidateAll() replaces it with 1.
        this.dirtyFlags = -1L;
        ((ConstraintLayout)array[0]).setTag((Object)null);
        // Lets the library find this binding again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, (Object)this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing to evaluate, so a pass only clears the flags that hasPendingBindings()
            // reads.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value would work here, because hasPendingBindings() only compares with
            // zero.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int object, Object localFieldId, int fieldId) {
        // Nothing is observed, so no change is reported.
        return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // There are no variables, so every ID is rejected.
    return false;
  }
}
