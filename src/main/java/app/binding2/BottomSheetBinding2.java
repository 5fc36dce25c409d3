package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;

import herodv.melneren.driver.mobileapp.R.ResourceIds;

/**
 * Binds the bottom sheet dialog. With no binding expressions, executeBindings only resets the
 * dirty flags.
 */
public final class BottomSheetBinding2 extends BottomSheetBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIds.put(ResourceIds.bottomSheet, 1);
        viewIds.put(ResourceIds.bottomSheetBar, 2);
        viewIds.put(ResourceIds.bottomSheetTitle, 3);
        viewIds.put(ResourceIds.bottomSheetSubTitle, 4);
        viewIds.put(ResourceIds.bottomSheetContent, 5);
        viewIds.put(ResourceIds.buttonConfirm, 6);
        viewIds.put(ResourceIds.buttonDeny, 7);
    }

    public BottomSheetBinding2(DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 is the coordinator root, located by its tag, and 1–7 are found through
        // viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private BottomSheetBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor's order differs from slot order: sheet 1, bar 2, content 5, title
        // 3, confirm 6, deny 7, root 0. The subtitle in slot 4 is not passed.
        super(bindingComponent, root, (ConstraintLayout) bindings[1], (View) bindings[2], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[3], (AppCompatButton) bindings[6], (AppCompatButton) bindings[7], (CoordinatorLayout) bindings[0]);
        AppCompatTextView bottomSheetSubTitle = (AppCompatTextView) bindings[4];
        // Only the root was located by tag, so only its tag is cleared.
        this.coordinatorLayout.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean m(Object observable, int fieldId, int what) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = false;
            if (this.dirtyFlags != 0L) {
                pending = true;
            }

            return pending;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }
}
