/*
 * Binds a logo layout that has no data variables. The constructor maps the root and one image view
 * by id into a two-slot array, tags the root with this binding and marks it dirty. executeBindings
 * only clears the flag, and setVariable rejects every id.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import herodv.melneren.driver.mobileapp.R;

public final class LogoBinding2 extends ViewBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_logo, 1);
    }


    public LogoBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, LogoBinding2.sViewsWithIds));
    }

    // Receives the views mapped once from the root layout
    private LogoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives only the component and the root; the image view is reached only
        // through the bindings array.
        super(bindingComponent, root
        );
        AppCompatImageView ivLogo = (AppCompatImageView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public long mDirtyFlags = -1L;


    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int object, Object localFieldId, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {

        synchronized (this) {

            // No view needs writing, so clearing the flag is enough for hasPendingBindings to
            // report false.
            mDirtyFlags = 0;
        }
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout has no variable ids, so every call returns false.
    return false;
  }
}
