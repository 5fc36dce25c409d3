/*
 * Binds a description dialog layout that has no data variables. mapBindings locates the
 * description text view and two buttons, but only the text view is passed to the superclass.
 * executeBindings clears the flags without touching any view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import herodv.melneren.driver.mobileapp.R;


public final class DescriptionDialogBinding extends ContentViewBinding {
    /**
     * Slot numbers for mapBindings: description text 1, ok button 2, cancel button 3, and the root
     * in slot 0.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.tv_description, 1);
        viewIdMap.put(R.id.btn_ok, 2);
        viewIdMap.put(R.id.btn_cancel, 3);
    }

    public DescriptionDialogBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdMap));
    }

    private DescriptionDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Only slot 1 reaches the superclass; slots 2 and 3 are located but not kept by this
        // class.
        super(bindingComponent, view, (AppCompatTextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        // No view depends on data, so the pass only consumes the flags.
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
    // Every variable id is rejected with false.
    return false;
  }
}
