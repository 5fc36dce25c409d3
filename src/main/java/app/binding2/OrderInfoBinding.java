/*
 * Binds the order info card layout, which has no variables. The constructor maps 23 slots from the
 * view IDs, passes them to OrderCardBinding, tags the root and invalidates. The binding pass then
 * rounds the corners of buttonOrderDetail. A later pass rounds them again only if invalidateAll()
 * has run since, because nothing else here sets dirtyFlags.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.feedback.ViewExtensionsKt;
import herodv.melneren.driver.mobileapp.R;

import melneren.driver.mobileapp.base.PrivateConstraintLayout;
import melneren.driver.mobileapp.base.PrivateTextView;

public final class OrderInfoBinding extends OrderCardBinding {
    /**
     * Gives the slot numbers 1 to 22 for the mapped IDs; slot 0, read below as a
     * PrivateConstraintLayout, is not in the map.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        OrderInfoBinding.viewIndexMap.put(R.id.tagOrderElapsedTime, 1);
        OrderInfoBinding.viewIndexMap.put(R.id.labelOrderTime, 2);
        OrderInfoBinding.viewIndexMap.put(R.id.iconOrderPostCashPayment, 3);
        OrderInfoBinding.viewIndexMap.put(R.id.iconOrderCompanySupport, 4);
        OrderInfoBinding.viewIndexMap.put(R.id.iconOrderCookingComplete, 5);
        OrderInfoBinding.viewIndexMap.put(R.id.iconStartCookingAfterDriving, 6);
        OrderInfoBinding.viewIndexMap.put(R.id.iconOrderPointAutoMoveOnPostPayment, 7);
        OrderInfoBinding.viewIndexMap.put(R.id.labelOrderCompany, 8);
        OrderInfoBinding.viewIndexMap.put(R.id.headerLine, 9);
        OrderInfoBinding.viewIndexMap.put(R.id.tagOrderDeliveryFee, 10);
        OrderInfoBinding.viewIndexMap.put(R.id.iconOrderResponsibilityCall, 11);
        OrderInfoBinding.viewIndexMap.put(R.id.labelOrderShopName, 12);
        OrderInfoBinding.viewIndexMap.put(R.id.tagOrderPaymentTypePrice, 13);
        OrderInfoBinding.viewIndexMap.put(R.id.labelOrderCustomerAddress, 14);
        OrderInfoBinding.viewIndexMap.put(R.id.tagOrderMemo, 15);
        OrderInfoBinding.viewIndexMap.put(R.id.orderMemoDescription, 16);
        OrderInfoBinding.viewIndexMap.put(R.id.groupOrderMemo, 17);
        // Slot 18 is the view whose corners executeBindings() rounds.
        OrderInfoBinding.viewIndexMap.put(R.id.buttonOrderDetail, 18);
        OrderInfoBinding.viewIndexMap.put(R.id.iconMap, 19);
        OrderInfoBinding.viewIndexMap.put(R.id.labelDistanceToShop, 20);
        OrderInfoBinding.viewIndexMap.put(R.id.labelDistanceFromShopToCustomer, 21);
        OrderInfoBinding.viewIndexMap.put(R.id.groupButtonOrderDetail, 22);
    }

    public OrderInfoBinding(final DataBindingComponent bindingComponent, final View root) {
        // 23 slots: slot 0 plus the 22 mapped indexes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, (ViewDataBinding.IncludedLayouts)null, OrderInfoBinding.viewIndexMap));
    }

    private OrderInfoBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // Arguments follow the parent constructor's order, not slot order: slot 18
        // (buttonOrderDetail) comes first and slot 13 (tagOrderPaymentTypePrice) comes last.
        super(bindingComponent, root, (PrivateConstraintLayout)array[18], (PrivateConstraintLayout)array[0], (PrivateConstraintLayout)array[0], (Group)array[22], (Group)array[17], (AppCompatImageView)array[19], (AppCompatImageView)array[19], (AppCompatImageView)array[4], (AppCompatImageView)array[5], (AppCompatImageView)array[7], (AppCompatImageView)array[3], (AppCompatImageView)array[11], (AppCompatImageView)array[6], (PrivateTextView)array[20], (PrivateTextView)array[8], (PrivateTextView)array[14], (PrivateTextView)array[12], (PrivateTextView)array[12], (PrivateTextView)array[2], (PrivateTextView)array[10], (PrivateTextView)array[10], (PrivateTextView)array[1], (PrivateTextView)array[21], (PrivateTextView)array[16], (PrivateTextView)array[15], (View)array[9], (PrivateTextView)array[13]);
        // -1L marks every bit dirty until invalidateAll() replaces it with 1.
        this.dirtyFlags = -1L;
        // The view's layout tag is cleared once mapBindings has placed it.
        this.buttonOrderDetail.setTag((Object)null);
        // Stores this binding on the root view under androidx.databinding.library.R.id.dataBinding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, (Object)this);
        // Replaces the -1 with 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // Taking the value and resetting it under the lock keeps a bit set during the pass for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Flag 1 is only set by a full invalidation.
        if ((dirtyFlags & 0x1L) != 0x0L) {
            // For example, after invalidateAll() dirtyFlags is 1 and 1 & 1 is nonzero, so the
            // corners are rounded; a pass with no new invalidation sees 0 and skips this.
            ViewExtensionsKt.roundCorners(this.buttonOrderDetail);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, and again after each invalidateAll().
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
        // No observable is tracked, so this returns false.
        return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // There are no variables, so every ID is rejected.
    return false;
  }
}
