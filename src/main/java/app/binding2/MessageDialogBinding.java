/*
 * Binds the message dialog layout, which has no variables. Unlike the other bindings here, the
 * base constructor runs first and the view array is mapped afterwards. The dirty flags only mark a
 * scheduled rebind: invalidateAll sets bit 0x1, executeBindings clears every bit, and
 * hasPendingBindings returns true for any nonzero value.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import herodv.melneren.driver.mobileapp.R;

public final class MessageDialogBinding extends ViewBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set, so i() reports pending work even before invalidateAll() runs.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.message, 1);
    sViewsWithIds.put(R.id.buttonOk, 2);
  }

  public MessageDialogBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    // There are three slots: the root layout at 0, the message view at 1 and the OK button at 2,
    // with no included layouts.
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
    AppCompatButton buttonOk = (AppCompatButton) bindings[2];
    AppCompatTextView messageView = (AppCompatTextView) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, so the initial -1 is replaced by a single pending bit.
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
