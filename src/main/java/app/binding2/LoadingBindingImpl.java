/*
 * Binds a loading placeholder made of a root ConstraintLayout, a ContentLoadingProgressBar and a
 * text view. The constructor maps the root into three slots, passes slots 1 and 2 to the
 * superclass, clears the root's layout tag, tags the root with this binding and marks it dirty. No
 * values are bound, so the dirty flag only tracks whether a pass is still due.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import herodv.melneren.driver.mobileapp.R;

public final class LoadingBindingImpl extends PlaceholderBinding  {
    /**
     * Maps the progress bar and text ids to slots 1 and 2; slot 0 is the root.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        VIEW_IDS.put(
                R.id.loading,
                1
        );
        VIEW_IDS.put(
                R.id.loadingText,
                2
        );
    }

    public LoadingBindingImpl(
            DataBindingComponent bindingComponent,
            View root
    ) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        3,
                        null,
                        VIEW_IDS
                )
        );
    }

    /**
     * The casts must match the slot numbers in VIEW_IDS. A view of the wrong type in a slot fails
     * here with a ClassCastException.
     */
    private LoadingBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                (ContentLoadingProgressBar) bindings[1],
                (AppCompatTextView) bindings[2]
        );

        ((ConstraintLayout) bindings[0]).setTag(
                null
        );

        root.setTag(
                androidx.databinding.library.R.id.dataBinding,
                this
        );

        invalidateAll();
    }

    /**
     * Clears the flag set by invalidateAll, since there are no expressions to apply.
     */
    @Override
    public final void executeBindings() {
        synchronized (this){
            this.mDirtyFlags = 0;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this){
            if (this.mDirtyFlags != 0){
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this){
            this.mDirtyFlags = 1;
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
