/*
 * Concrete binding for a single-image layout whose root is the image view itself. The layout has
 * no variables, so setVariable refuses every id and a binding pass only clears the flags.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * Holds no bound data: invalidateAll() sets bit 0x1 and d() only clears it.
 */
public final class PointImageBinding extends ImageOnlyBinding {
    /**
     * Holds -1 only until the constructor's invalidateAll sets 0x1.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public PointImageBinding(DataBindingComponent bindingComponent, View root) {
        // With one slot and no id table, slot 0 is the layout root. It is cast to
        // AppCompatImageView, so a root of any other type throws ClassCastException during
        // construction.
        super(bindingComponent, root, (AppCompatImageView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.ivFrame.setTag(null);
        // Tags the root so that later lookups for this view's binding return this object.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false because the layout declares no variables.
    return false;
  }
}
