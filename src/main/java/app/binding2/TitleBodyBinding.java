/*
 * Maps a title-and-body layout through mapBindings and passes the body text view and a border view
 * to TextBodyBinding. No variables exist, so a bind only clears the dirty flags, and the
 * constructor's invalidateAll() requests that first bind.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import herodv.melneren.driver.mobileapp.R;


public final class TitleBodyBinding extends TextBodyBinding {

    /**
     * Slot 0 is the ConstraintLayout root and slots 1 to 3 are views found by id, so four entries
     * are requested.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(R.id.title, 1);
        VIEW_ID_MAP.put(herodv.melneren.driver.mobileapp.R.id.v_border1, 2);
        VIEW_ID_MAP.put(herodv.melneren.driver.mobileapp.R.id.body, 3);
    }

    /**
     * All bits are set until invalidateAll() replaces them with 1.
     */
    public long dirtyFlags = -1;

    public TitleBodyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_ID_MAP));
    }

    // Maps the layout's views once and hands them to the base binding
    private TitleBodyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are picked by slot: bindings[3] is the view with id body and bindings[2] the
        // one with id v_border1.
        super(bindingComponent, root,
                (AppCompatTextView) bindings[3],
                (View) bindings[2]);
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
