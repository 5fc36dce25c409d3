/*
 * Concrete binding for an admin contact dialog: it resolves its views from the inflated root and
 * hands the close button and the list to RecyclerButtonBinding. The layout binds no variables, so
 * setVariable rejects every id, onFieldChange ignores all changes and executeBindings only clears
 * the dirty flag. The constructor maps the views, clears the root layout's tag, registers itself
 * on the root view and then calls invalidateAll to schedule the first pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import herodv.melneren.driver.mobileapp.R;

public final class AdminContactDialogBinding extends RecyclerButtonBinding {
    /**
     * Starts as -1 with all bits set, but the constructor's invalidateAll replaces it with 1
     * before any binding pass runs.
     */
    public long pendingFlags = -1L;

    /**
     * Maps view ids to slots of the array mapBindings fills; slot 0 is the root, so the ids take
     * slots 1 to 3 and the array size passed below is 4.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appCompatTextView, 1);
        sViewsWithIds.put(R.id.rv_admin_contact_list, 2);
        sViewsWithIds.put(R.id.btn_dialog_admin_contact_list_close, 3);
    }

    public AdminContactDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private AdminContactDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatButton) bindings[3], (RecyclerView) bindings[2]);
        // The title view fills slot 1 but is only held in this local and is not stored on the
        // binding.
        AppCompatTextView titleView = (AppCompatTextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1L;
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
