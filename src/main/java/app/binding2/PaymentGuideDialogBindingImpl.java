/*
 * Binds a payment guide dialog layout that declares no variables. The static table places three
 * ids in slots 1 to 3, and the constructor passes the slot-3 text view and the slot-2 border view
 * to the superclass. It then registers on the root and calls invalidateAll, whose scheduled pass
 * only clears the dirty flags.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import herodv.melneren.driver.mobileapp.R;

public final class PaymentGuideDialogBindingImpl extends DeliveryGuideBinding {

    public static final SparseIntArray sViewsWithIds;

    /**
     * All bits are set, so hasPendingBindings reports true until the first pass resets the flags
     * to 0.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_dialog_payment, 1);
        sViewsWithIds.put(R.id.v_border1, 2);
        sViewsWithIds.put(R.id.tv_delivery_guide_body, 3);
    }

    public PaymentGuideDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 4 is the root plus the three ids in the table, so adding an id requires raising it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PaymentGuideDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // Text view first, border second: the superclass parameter order, not the slot order.
        super(bindingComponent, root, (AppCompatTextView) objs[3], (View) objs[2]);
        AppCompatTextView label = (AppCompatTextView) objs[1];
        ((ConstraintLayout) objs[0]).setTag(null);
        // Lets DataBindingUtil.getBinding on the root view return this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int flag, Object object, int fieldId) {
        switch (flag) {
            default:
                return false;
        }
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables exist, so every id is rejected with false.
    return false;
  }
}
