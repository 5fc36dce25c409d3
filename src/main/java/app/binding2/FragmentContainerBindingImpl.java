/*
 * Binds a layout whose root is a single FragmentContainerView and has no variables or expressions.
 * The constructor maps the root into a one-slot array, takes slot 0 as the container, tags the
 * root and marks itself dirty. executeBindings has nothing to apply, so it only clears the flag.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public final class FragmentContainerBindingImpl extends FragmentHostBinding  {
    public long mDirtyFlags = -1L;

    public FragmentContainerBindingImpl(
            DataBindingComponent bindingComponent,
            View root
    ) {
        super(
                bindingComponent,
                root,
                (FragmentContainerView) ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        1,
                        null,
                        null
                )[0]
        );

        this.fragmentContainer.setTag(
                null
        );

        root.setTag(
                androidx.databinding.library.R.id.dataBinding,
                this
        );

        // Sets the flag to 1, so hasPendingBindings stays true until the first executeBindings.
        invalidateAll();
    }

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

    /**
     * No observables are tracked, so no field change is ever handled.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

  /**
   * Accepts no variables: every id returns false.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
