/*
 * Binds a six-view item layout that has no variables. The constructor collects the views into an
 * array and hands them to the parent by index. It then stores this binding on the root view and
 * calls invalidateAll(), which sets a flag and requests a rebind. executeBindings() only clears
 * that flag, so a rebind writes no view, and hasPendingBindings() reports whether the flag is
 * still set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import herodv.melneren.driver.mobileapp.R;

public final class BoilerplateItemBinding3 extends BoilerplateItemBinding2 {
    /**
     * Maps each view ID to its slot in the array that mapBindings fills; slot 0, which the
     * constructor reads as a ConstraintLayout, is not in the map.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        BoilerplateItemBinding3.viewIndexMap.put(R.id.iv_boilerplate_icon, 1);
        BoilerplateItemBinding3.viewIndexMap.put(R.id.tv_boilerplate_delete, 3);
        BoilerplateItemBinding3.viewIndexMap.put(R.id.tv_boilerplate_text, 4);
        BoilerplateItemBinding3.viewIndexMap.put(R.id.tv_boilerplate_type_title, 2);
        BoilerplateItemBinding3.viewIndexMap.put(R.id.view2, 5);
    }

    public BoilerplateItemBinding3(final DataBindingComponent bindingComponent, final View root) {
        // The count 6 must cover the highest index in viewIndexMap, which is 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, (ViewDataBinding.IncludedLayouts)null, BoilerplateItemBinding3.viewIndexMap));
    }

    private BoilerplateItemBinding3(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // The parent takes icon, delete, text, type title and view2 in that order, so the indexes
        // run 1, 3, 4, 2, 5 rather than in slot order.
        super(bindingComponent, root, (AppCompatImageView)array[1], (AppCompatTextView)array[3], (AppCompatTextView)array[4], (AppCompatTextView)array[2], (View)array[5]);
        // -1L marks every bit dirty until invalidateAll() replaces it with 1.
        this.dirtyFlags = -1L;
        ((ConstraintLayout)array[0]).setTag((Object)null);
        // Lets the library find this binding again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, (Object)this);
        // Must come last: it overwrites the -1 set above and schedules the first, empty, pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so clearing the flags is the whole pass.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int object, Object localFieldId, int fieldId) {
        // No observable is tracked, so no change is ever reported.
        return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables exist here, so every ID is rejected with false.
    return false;
  }
}
