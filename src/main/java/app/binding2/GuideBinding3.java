/*
 * Binds a guide overlay layout that has no data variables. mapBindings locates a guide image, an
 * interface container and three image buttons. The constructor hands the image, the buttons and
 * the root to MainGuideBinding, and binding passes only clear the dirty flags.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import herodv.melneren.driver.mobileapp.R;


public final class GuideBinding3 extends MainGuideBinding {
    /**
     * Slots: guide image 1, interface layout 2, close 3, before 4, next 5, and the root in 0.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.ivMainGuide, 1);
        viewIdMap.put(R.id.layMainGuideInterface, 2);
        viewIdMap.put(R.id.btn_close_guide, 3);
        viewIdMap.put(R.id.btn_before_guide, 4);
        viewIdMap.put(R.id.btn_next_guide, 5);
    }

    public GuideBinding3(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIdMap));
    }

    private GuideBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Superclass order is before (4), close (3), next (5), guide image (1), root (0); slot 2
        // is not passed on.
        super(bindingComponent, view, (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[1], (ConstraintLayout) bindings[0]);
        // Only the guide image's lookup tag is cleared here.
        this.ivMainGuide.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        // A pass binds nothing, so it only resets the flags.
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
    // No variable ids are accepted.
    return false;
  }
}
