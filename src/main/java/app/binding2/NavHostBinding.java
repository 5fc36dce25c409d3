/*
 * Binds the navigation host layout. One mapBindings pass finds the root and the
 * FragmentContainerView, which is passed to the FragmentHostBinding base. With no variables or
 * observed fields, setVariable rejects every id and executeBindings only clears the dirty flags.
 * As a result, hasPendingBindings turns false after the first pass until invalidateAll sets bit
 * 0x1 again.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import herodv.melneren.driver.mobileapp.R;

public final class NavHostBinding extends FragmentHostBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nav_host, 1);
  }

  public NavHostBinding(DataBindingComponent bindingComponent, View root) {
    // There are two slots: the root at 0 and the nav_host container at 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  // The views are mapped once and handed to the base constructor.
  private NavHostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (FragmentContainerView) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int viewId, Object referrer, int fieldId) {
    // No local fields are observed, so no change ever marks this binding dirty.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
