/*
 * Binds the order-info card layout to BaseOrderInfoBinding. mapBindings finds the nine views by id
 * and the constructor hands them to the superclass. The only binding work is rounding the
 * container's corners on a full invalidation. There are no data variables, so any text shown in
 * the card must be set by code outside this binding.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import herodv.melneren.driver.mobileapp.R;

import app.feedback.ViewExtensionsKt;
import melneren.driver.mobileapp.base.PrivateConstraintLayout;
import melneren.driver.mobileapp.base.PrivateTextView;

public final class OrderInfoBinding2 extends BaseOrderInfoBinding {
    /**
     * Each id's slot number is the index the constructor reads that view from; the container is
     * the root in slot 0.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.labelOrderDoneTime, 1);
        viewIdMap.put(R.id.labelOrderCompany, 2);
        viewIdMap.put(R.id.headerLine, 3);
        viewIdMap.put(R.id.tagOrderDeliveryFee, 4);
        viewIdMap.put(R.id.iconOrderResponsibilityCall, 5);
        viewIdMap.put(R.id.labelOrderShopName, 6);
        viewIdMap.put(R.id.tagOrderPaymentTypePrice, 7);
        viewIdMap.put(R.id.labelOrderCustomerAddress, 8);
    }

    public OrderInfoBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, viewIdMap));
    }

    private OrderInfoBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are read out of numeric order (0, 3, 5, 2, 8, 1, 6, 4, 7) so that each lands in
        // the superclass's field order.
        super(bindingComponent, view, (PrivateConstraintLayout) bindings[0], (View) bindings[3], (AppCompatImageView) bindings[5], (PrivateTextView) bindings[2], (PrivateTextView) bindings[8], (PrivateTextView) bindings[1], (PrivateTextView) bindings[6], (PrivateTextView) bindings[4], (PrivateTextView) bindings[7]);
        this.containerOrderInfo.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only invalidateAll sets bit 1, so the corners are rounded on the first pass and again
        // after every invalidateAll.
        if ((j & 1) != 0) {
            ViewExtensionsKt.roundCorners(this.containerOrderInfo);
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
    return false;
  }
}
