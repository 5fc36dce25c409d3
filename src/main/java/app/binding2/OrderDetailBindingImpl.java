/*
 * Locates the order detail views with a 25-slot mapBindings call and hands them to
 * OrderDetailBinding by position. Its only bind work is rounding the corners of buttonOrderDetail
 * through ViewExtensionsKt.roundCorners, which runs when the full-rebind bit is set. The
 * constructor's invalidateAll() sets that bit, so rounding happens on the first bind and again
 * after any later invalidateAll(). There are no variables, so nothing else sets dirty bits.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import app.feedback.ViewExtensionsKt;
import herodv.melneren.driver.mobileapp.R;
import melneren.driver.mobileapp.base.PrivateConstraintLayout;
import melneren.driver.mobileapp.base.PrivateTextView;

public final class OrderDetailBindingImpl extends OrderDetailBinding {

    /**
     * Slots 1 to 24 are views found by id and slot 0 is the root, so 25 entries are requested; for
     * example, the view with id labelOrderTime lands in bindings[3].
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(R.id.labelOrderDoneTime, 1);
        VIEW_ID_MAP.put(R.id.tagOrderElapsedTime, 2);
        VIEW_ID_MAP.put(R.id.labelOrderTime, 3);
        VIEW_ID_MAP.put(R.id.labelOrderCondition, 4);
        VIEW_ID_MAP.put(R.id.iconOrderPostCashPayment, 5);
        VIEW_ID_MAP.put(R.id.iconOrderCompanySupport, 6);
        VIEW_ID_MAP.put(R.id.iconOrderCookingComplete, 7);
        VIEW_ID_MAP.put(R.id.iconStartCookingAfterDriving, 8);
        VIEW_ID_MAP.put(R.id.iconOrderPointAutoMoveOnPostPayment, 9);
        VIEW_ID_MAP.put(R.id.labelRunningOrderDistance, 10);
        VIEW_ID_MAP.put(R.id.labelOrderCompany, 11);
        VIEW_ID_MAP.put(R.id.headerLine, 12);
        VIEW_ID_MAP.put(R.id.tagOrderDeliveryFee, 13);
        VIEW_ID_MAP.put(R.id.labelOrderShopName, 14);
        VIEW_ID_MAP.put(R.id.tagOrderPaymentTypePrice, 15);
        VIEW_ID_MAP.put(R.id.labelOrderCustomerAddress, 16);
        VIEW_ID_MAP.put(R.id.tagOrderMemo, 17);
        VIEW_ID_MAP.put(R.id.orderMemoDescription, 18);
        VIEW_ID_MAP.put(R.id.groupOrderMemo, 19);
        VIEW_ID_MAP.put(R.id.buttonOrderDetail, 20);
        VIEW_ID_MAP.put(R.id.iconMap, 21);
        VIEW_ID_MAP.put(R.id.labelDistanceToShop, 22);
        VIEW_ID_MAP.put(R.id.labelDistanceFromShopToCustomer, 23);
        VIEW_ID_MAP.put(R.id.groupButtonOrderDetail, 24);
    }

    /**
     * All bits are set until the constructor's invalidateAll() replaces them with 1.
     */
    public long dirtyFlags = -1;

    public OrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, VIEW_ID_MAP));
    }

    // Maps the layout's views once and hands them to the base binding
    private OrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is picked by slot index in the order of the base constructor's parameters;
        // a cast throws ClassCastException if the view in that slot has another type.
        super(bindingComponent, root,
                (PrivateConstraintLayout) bindings[20],
                (PrivateConstraintLayout) bindings[0],
                (Group) bindings[24],
                (Group) bindings[19],
                (View) bindings[12],
                (AppCompatImageView) bindings[21],
                (AppCompatImageView) bindings[6],
                (AppCompatImageView) bindings[7],
                (AppCompatImageView) bindings[9],
                (AppCompatImageView) bindings[5],
                (AppCompatImageView) bindings[8],
                (PrivateTextView) bindings[23],
                (PrivateTextView) bindings[22],
                (PrivateTextView) bindings[11],
                (PrivateTextView) bindings[4],
                (PrivateTextView) bindings[16],
                (PrivateTextView) bindings[14],
                (PrivateTextView) bindings[3],
                (PrivateTextView) bindings[10],
                (PrivateTextView) bindings[18],
                (PrivateTextView) bindings[13],
                (PrivateTextView) bindings[2],
                (PrivateTextView) bindings[15]);
        // Clears the binding tag the layout put on this view, now that it has been mapped.
        buttonOrderDetail.setTag(null);
        // Registers this binding on the root so it can be retrieved from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Schedules the first bind, which performs the corner rounding.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Reading and clearing under the lock means a bit set after this point is kept for the
            // next bind.
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }

        // only on a full rebind
        if ((dirty & 1L) != 0) {
            // Example: after construction dirty is 1, so 1 & 1 is nonzero and the corners are
            // rounded; a later bind with dirty 0 skips this.
            ViewExtensionsKt.roundCorners(buttonOrderDetail);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings() clears the flag.
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No layout variables exist, so every id is refused.
    return false;
  }
}
