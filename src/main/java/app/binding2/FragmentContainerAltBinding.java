/*
 * Binds a layout whose only view is a fragment container. mapBindings finds it in slot 0 and the
 * constructor hands it to FragmentHostBinding. There are no variables or observed fields, so
 * setVariable and onFieldChange always return false. executeBindings only clears the flag set by
 * invalidateAll, so hasPendingBindings is true from construction until the first pass.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

public final class FragmentContainerAltBinding extends FragmentHostBinding {
  public long dirtyFlags = -1;

  public FragmentContainerAltBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, ((FragmentContainerView) mapBindings(bindingComponent, root, 1, null, null)[0]));
    // Clears the tag that was used to locate the container.
    fragmentContainer.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int fieldId, Object object, int handler) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
