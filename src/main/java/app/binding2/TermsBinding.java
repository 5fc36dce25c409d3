/*
 * Binds a terms agreement screen that has no variables. The constructor maps nine slots and passes
 * three checkbox and image pairs plus the confirm button to TermsBindingBase. executeBindings only
 * clears the dirty flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import herodv.melneren.driver.mobileapp.R;

public final class TermsBinding extends TermsBindingBase {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Slot 0 is the root, and each checkbox id is followed by its image id, so the pairs sit
        // in slots 2–3, 4–5 and 6–7.
        viewIds.put(R.id.term_title, 1);
        viewIds.put(R.id.chk_term_01, 2);
        viewIds.put(R.id.btn_term_01, 3);
        viewIds.put(R.id.chk_term_02, 4);
        viewIds.put(R.id.btn_term_02, 5);
        viewIds.put(R.id.chk_term_03, 6);
        viewIds.put(R.id.btn_term_03, 7);
        viewIds.put(R.id.button, 8);
    }

    public TermsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    private TermsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments put the images from slots 3, 5 and 7 first, then the button from slot 8,
        // then the checkboxes from slots 2, 4 and 6.
        super(bindingComponent, root, (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[7], (AppCompatButton) bindings[8], (AppCompatCheckBox) bindings[2], (AppCompatCheckBox) bindings[4], (AppCompatCheckBox) bindings[6]);
        AppCompatTextView termTitle = (AppCompatTextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so the library can find it from the view.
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
            // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are accepted, so every id returns false.
    return false;
  }
}
