/*
 * Concrete binding for a dialog layout with a title, a list, and send and close buttons. It binds
 * no variables, so its only work is tracking a dirty flag. The constructor gathers the views
 * through mapBindings using sViewsWithIds, passes three of them to the base class, tags the root
 * with this binding and calls invalidateAll. That schedules one executeBindings pass, which just
 * clears the flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import herodv.melneren.driver.mobileapp.R;


public final class BoilerplateDialogBinding extends BoilerplateBinding {

    /**
     * Maps each layout view id to its slot in the array that mapBindings returns. Slot 0 is the
     * root and slots 1 to 4 are these views, so the array size passed below is 5.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero while a rebind is pending; it is read and written only under this object's lock.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_boilerplate_title, 1);
        sparseIntArray.put(R.id.rv_boilerplate, 2);
        sparseIntArray.put(R.id.btn_send_boilerplate, 3);
        sparseIntArray.put(R.id.btn_close_boilerplate, 4);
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

    public BoilerplateDialogBinding(DataBindingComponent dataBindingComponent, View view) {
        // Looks up the layout's views once for the main constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, sViewsWithIds));
    }

    private BoilerplateDialogBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Hands slots 4, 3 and 2 to the base constructor in that order.
        super(dataBindingComponent, view, (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3], (RecyclerView) bindings[2]);
        AppCompatTextView titleView = (AppCompatTextView) bindings[1];
        // Starts with every bit set, and invalidateAll() then leaves only bit 1.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
