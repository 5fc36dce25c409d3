/*
 * Binds a layout whose one bound view, slot 0, is a FragmentContainerView, with no variables or
 * expressions. The constructor hands that view to FragmentHostBinding, tags the root and schedules
 * one rebind, and that rebind only clears dirtyFlags.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;


public final class FragmentContainerBinding extends FragmentHostBinding {
    public long dirtyFlags;

    public FragmentContainerBinding(final DataBindingComponent bindingComponent, final View root) {
        // One slot is allocated and no ID map is given, so index 0 is the only view mapBindings
        // returns.
        super(bindingComponent, root, (FragmentContainerView)ViewDataBinding.mapBindings(bindingComponent, root, 1, (ViewDataBinding.IncludedLayouts)null, (SparseIntArray)null)[0]);
        this.dirtyFlags = -1L;
        // The view's layout tag has served its purpose once mapBindings has placed it, so it is
        // cleared.
        this.fragmentContainer.setTag((Object)null);
        // Stores this binding on the root view under androidx.databinding.library.R.id.dataBinding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, (Object)this);
        // Replaces the -1 with 1 and requests a pass, which then only sets the flags back to zero.
        invalidateAll();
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
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int object, Object localFieldId, int fieldId) {
        // No observable is tracked, so this returns false.
        return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
