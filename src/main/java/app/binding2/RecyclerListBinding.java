/*
 * Binds a layout whose root is a RecyclerView. It maps one slot, stores the list in the
 * superclass, and on each full refresh applies item spacing of 10 through addItemSpacing. No
 * variable is accepted and setItems stores nothing, so the spacing step is this binding's only
 * effect.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.camera.upload.PhotoViewModel;
import app.feedback.ViewExtensionsKt;

public final class RecyclerListBinding extends AbstractListBinding {
    public long dirtyFlags;

    public RecyclerListBinding(DataBindingComponent bindingComponent, View root) {
        // With one slot and no id map, objects[0] is the root itself, which must be a RecyclerView
        // or the cast fails.
        super(bindingComponent, root, (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.dirtyFlags = -1;
        this.recyclerView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only invalidateAll sets bit 2, so spacing is applied on the first bind and again after
        // each full refresh.
        if ((flags & 2) != 0) {
            ViewExtensionsKt.addItemSpacing(10, this.recyclerView);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object localFieldObject, int bindingId) {
        return false;
    }

    @Override
    public final void setItems(PhotoViewModel items) {
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
