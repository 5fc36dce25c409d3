/*
 * Finds the guide layout's three image views through mapBindings and passes them to
 * GuideImageBinding. With no variables, a bind only clears the dirty flags; the constructor's
 * invalidateAll() schedules that first pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import herodv.melneren.driver.mobileapp.R;

public final class GuideImageBindingImpl extends GuideImageBinding {

    /**
     * Slots 1 to 3 hold views found by id and slot 0 is the LinearLayout root, which gives the
     * four-entry array requested below.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(R.id.iv_guide_title, 1);
        VIEW_ID_MAP.put(R.id.iv_guide_img, 2);
        VIEW_ID_MAP.put(R.id.iv_guide_txt, 3);
    }

    /**
     * All bits are set until invalidateAll() replaces them with 1.
     */
    public long dirtyFlags = -1;

    public GuideImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_ID_MAP));
    }

    // Maps the layout's views once and hands them to the base binding
    private GuideImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are picked by slot index in the order of the base constructor's parameters,
        // not in slot order.
        super(bindingComponent, root,
                (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[1],
                (AppCompatImageView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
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
    // No variables exist, so every id is refused.
    return false;
  }
}
