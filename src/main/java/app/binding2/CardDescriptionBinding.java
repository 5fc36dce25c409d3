/*
 * Binds a card layout's image, two headers, body and description to the view fields of
 * OrderInfoBaseBinding. It has no variables: setVariable rejects every id and executeBindings only
 * clears the dirty flags. The constructor therefore does the real work, finding the views once.
 * invalidateAll still requests a rebind, which only resets the flags.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import herodv.melneren.driver.mobileapp.R;

public final class CardDescriptionBinding extends OrderInfoBaseBinding {

    /**
     * Maps each view id to its slot in the mapBindings array. Slot 0 is the root, so the ids start
     * at 1 and six entries are requested.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(R.id.imageView, 1);
        VIEW_ID_MAP.put(R.id.header1, 2);
        VIEW_ID_MAP.put(R.id.header2, 3);
        VIEW_ID_MAP.put(R.id.body, 4);
        VIEW_ID_MAP.put(R.id.description, 5);
    }

    /**
     * Starts with all bits set until the constructor's invalidateAll() sets it to 1.
     */
    public long dirtyFlags = -1;

    public CardDescriptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_ID_MAP));
    }

    // Maps the layout's views once and hands them to the base binding
    private CardDescriptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are by slot index, so changing a number in VIEW_ID_MAP requires changing the
        // matching index here; a view of another type throws ClassCastException.
        super(bindingComponent, root,
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[3],
                (AppCompatImageView) bindings[1],
                (ConstraintLayout) bindings[0]);
        containerLayout.setTag(null);
        // Registers this binding on the root so it can be retrieved from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so clearing the flags is what makes hasPendingBindings() return false
        // afterwards.
        synchronized (this) {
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
    // The layout declares no variables, so every id is refused.
    return false;
  }
}
