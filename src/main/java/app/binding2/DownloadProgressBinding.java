/*
 * Binds the download progress layout. One mapBindings pass finds the root and four id-tagged views
 * and hands them to the ProgressBarBinding base. The binding holds no variables, so its dirty
 * flags only show whether a rebind is scheduled: invalidateAll sets one bit and requests a rebind,
 * executeBindings clears the flags, and hasPendingBindings reports any nonzero value.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import herodv.melneren.driver.mobileapp.R;

public final class DownloadProgressBinding extends ProgressBarBinding {
  /**
   * Maps each view id to its slot in the bindings array, leaving slot 0 for the root layout.
   */
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.border, 2);
    sViewsWithIds.put(R.id.downloadProgressBar, 3);
    sViewsWithIds.put(R.id.progressPercent, 4);
  }

  public DownloadProgressBinding(DataBindingComponent bindingComponent, View root) {
    // Five slots cover the root plus the four ids above, and null means no included layouts are
    // expected.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  // The views are mapped once and handed to the base constructor.
  private DownloadProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (View) bindings[2]
        , (AppCompatSeekBar) bindings[3]
        , (AppCompatTextView) bindings[4]
        );
    AppCompatTextView titleView = (AppCompatTextView) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Tags the root with this binding so the data binding library can find the binding again from
    // the view.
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
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
