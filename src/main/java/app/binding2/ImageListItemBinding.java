/*
 * Binds a list-item layout that has no variables or observed values. The root ConstraintLayout
 * fills slot 0, and the one id entry maps the item view to slot 1. Construction maps the views,
 * clears the root tag, registers the binding on the root and invalidates it, so one rebind is
 * requested. That rebind only clears the dirty flag. setVariable and onFieldChange reject every
 * input, since nothing is observed.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import herodv.melneren.driver.mobileapp.R;

public final class ImageListItemBinding extends ViewBaseBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.image_list_item, 1);
    }

    public long dirtyFlags = -1L;

    public ImageListItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots are requested, with no included layouts: slot 0 for the root and slot 1 for
        // the id-mapped item view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewsWithIds));
    }

    private ImageListItemBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root);
        ((ConstraintLayout) objs[0]).setTag((Object) null);
        // Storing the binding under the dataBinding tag lets data binding utilities find this
        // instance from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value counts as pending, and 1 is the only value this class writes
            // besides the clearing 0.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
