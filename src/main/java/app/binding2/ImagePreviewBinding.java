/*
 * Binds one image preview item that has no data variables. The preview image and its remove button
 * are found by id and passed to PlaceholderBinding, and a binding pass only clears the dirty
 * flags.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import herodv.melneren.driver.mobileapp.R;


public final class ImagePreviewBinding extends PlaceholderBinding {
    /**
     * Slots: preview image 1 and remove button 2; the root ConstraintLayout fills slot 0.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.preview_item, 1);
        viewIdMap.put(R.id.remove_preview_image_btn, 2);
    }

    public ImagePreviewBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots in total, the root included.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdMap));
    }

    private ImagePreviewBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The preview image comes first and the remove button second, matching slots 1 and 2.
        super(bindingComponent, view, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        // Nothing is bound from data, so the pass just resets the flags.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        // Sets bit 1, so hasPendingBindings reports true until the next pass.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
