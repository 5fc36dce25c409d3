package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

/**
 * Binding for a layout whose root is the fragment container; it has no bound expressions.
 */
public final class FragmentContainerAltBinding extends FragmentHostBinding {
  public long dirtyFlags = -1;

  public FragmentContainerAltBinding(DataBindingComponent bindingComponent, View root) {
    // Array size 1 with no includes or id map, so slot 0 is the root view itself.
    super(bindingComponent, root, ((FragmentContainerView) mapBindings(bindingComponent, root, 1, null, null)[0]));
    fragmentContainer.setTag(null);
    root.setTag(x0.a_2.dataBinding, this);
    j();
  }

  @Override
  public void d() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean i() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void j() {
    synchronized(this) {
      // Bit 1 is the only flag; i() reports pending work until d() clears it.
      dirtyFlags = 1;
    }
    o();
  }

  @Override
  public boolean m(Object object, int fieldId, int handler) {
    return false;
  }
}
