/*
 * Binds a layout whose root, slot 0, is a single fragment container, with no variables or
 * expressions. executeBindings only clears the dirty flags, and setVariable and onFieldChange
 * always return false.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;


public final class FragmentHostBinding2 extends FragmentHostBinding {

    public long dirtyFlags = -1L;
    
    public FragmentHostBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
// One slot, and no includes or id map, because the only view is the root itself.
this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private FragmentHostBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (FragmentContainerView) bindings[0]);
        this.fragmentContainer.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        // There is nothing to apply. Clearing the flags under the lock is what makes
        // hasPendingBindings turn false after the first pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only the non-zero value matters here; it marks a pass as pending until
            // executeBindings clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object localFieldId, int bindingRootId) {
        return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
