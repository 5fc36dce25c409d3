/*
 * Binds the web approval layout, which nests the base header layout as a HeaderBinding next to a
 * WebView and approve and cancel buttons, all passed to the WebPaymentBinding base. Dirty bit 0x4
 * comes from invalidateAll and drives the header setup in executeBindings. Bit 0x1 is set when the
 * header reports that field 0 changed. Pending work is shared with the header: hasPendingBindings
 * asks it, invalidateAll invalidates it, and every binding pass ends by executing it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import herodv.melneren.driver.mobileapp.R;

public final class WebApprovalBinding extends WebPaymentBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // The include sits inside the root at index 0 and its binding fills slot 1, while the
    // remaining ids take slots 2 to 4.
    sIncludes.setIncludes(0, new String[] {"layout_base_header"}, new int[] {1}, new int[] {herodv.melneren.driver.mobileapp.R.layout.layout_base_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.webView, 2);
    sViewsWithIds.put(R.id.btnApprove, 3);
    sViewsWithIds.put(R.id.btnCancel, 4);
  }

  public WebApprovalBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  // The views are mapped once and handed to the base constructor.
  private WebApprovalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (HeaderBinding) bindings[1]
        , (AppCompatButton) bindings[3]
        , (AppCompatButton) bindings[4]
        , (WebView) bindings[2]
        );
    ViewDataBinding header = this.headerBinding;
    if (header != null) {
        // Makes this binding the container of the header, so rebind requests from the header are
        // routed through it.
        setContainedBinding(header);
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 triggers the one-time header setup in d(). The header's own invalidateAll() is called as
        // well.
        mDirtyFlags = 0x4L;
    }
    headerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (headerBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Flags are copied and cleared under the lock, so bits set while bindings run are kept for
        // the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }

    if ((dirtyFlags & 0x4L) != 0) {
        this.headerBinding.setChecked(Boolean.TRUE);
        StringResourceBinder.setStringResource(getRoot(), R.string.term_1_check, headerBinding);
    }
    // Mask 0x6 covers bits 0x2 and 0x4. After invalidateAll (0x4), both this block and the one
    // above run. With only 0x1 set, 0x1 & 0x4 and 0x1 & 0x6 are both 0, so only the header is
    // executed.
    if ((dirtyFlags & 0x6L) != 0) {
        this.headerBinding.setModel(null);
    }
    executeBindingsOn(headerBinding);
  }
  public boolean onFieldChange(int viewId, Object referrer, int fieldId) {
    switch (viewId) {
        case 0 :
            return onChangeHeaderBinding((HeaderBinding) referrer, fieldId);
    }
    return false;
  }
  private boolean onChangeHeaderBinding(HeaderBinding HeaderBinding, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
