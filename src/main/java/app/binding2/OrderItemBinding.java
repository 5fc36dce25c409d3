/*
 * Binds an order list item. The constructor maps twenty view ids into slots and hands the views to
 * the superclass, and the only bound behaviour is rounding the corners of the root view. There are
 * no variables, so the rounding runs only on the pass after invalidateAll, which the constructor
 * calls once, and setVariable rejects every id.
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

public final class OrderItemBinding extends OrderDetailBaseBinding2 {
    
    /**
     * The ids map to slots 1 to 20, one slot per id, leaving slot 0 for the root.
     */
    public static final SparseIntArray VIEW_IDS;
    
    // fields
    public long dirtyFlags = -1L;
    
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tagOrderElapsedTime, 1);
        VIEW_IDS.put(R.id.labelOrderTime, 2);
        VIEW_IDS.put(R.id.iconOrderPostCashPayment, 3);
        VIEW_IDS.put(R.id.iconOrderCompanySupport, 4);
        VIEW_IDS.put(R.id.iconOrderCookingComplete, 5);
        VIEW_IDS.put(R.id.iconStartCookingAfterDriving, 6);
        VIEW_IDS.put(R.id.iconOrderPointAutoMoveOnPostPayment, 7);
        VIEW_IDS.put(R.id.labelRunningOrderDistance, 8);
        VIEW_IDS.put(R.id.labelOrderCompany, 9);
        VIEW_IDS.put(R.id.headerLine, 10);
        VIEW_IDS.put(R.id.tagOrderDeliveryFee, 11);
        VIEW_IDS.put(R.id.iconOrderResponsibilityCall, 12);
        VIEW_IDS.put(R.id.labelOrderShopName, 13);
        VIEW_IDS.put(R.id.tagOrderPaymentTypePrice, 14);
        VIEW_IDS.put(R.id.labelOrderCustomerAddress, 15);
        VIEW_IDS.put(R.id.tagOrderMemo, 16);
        VIEW_IDS.put(R.id.orderMemoDescription, 17);
        VIEW_IDS.put(R.id.groupOrderMemo, 18);
        VIEW_IDS.put(R.id.labelOrderState, 19);
        VIEW_IDS.put(R.id.labelOrderExtra, 20);
    }
    
    public OrderItemBinding(DataBindingComponent bindingComponent, View root) {
        // Twenty-one slots. Slot 0, the root, is found by its layout tag and cleared below, and 1 to
        // 20 by view id.
        
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, OrderItemBinding.VIEW_IDS));
    }

    private OrderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Several slots feed two superclass parameters: slot 18 goes in as both a Group and a
        // View, and slots 10, 11 and 19 each appear twice. Each of those pairs of fields therefore
        // shares one view.
        super(bindingComponent, root, (PrivateConstraintLayout)bindings[0], (Group)bindings[18], (View)bindings[18], (View)bindings[10], (AppCompatImageView)bindings[4], (AppCompatImageView)bindings[5], (AppCompatImageView)bindings[7], (AppCompatImageView)bindings[3], (AppCompatImageView)bindings[12], (AppCompatImageView)bindings[6], (PrivateTextView)bindings[15], (PrivateTextView)bindings[13], (PrivateTextView)bindings[19], (PrivateTextView)bindings[19], (PrivateTextView)bindings[2], (PrivateTextView)bindings[17], (PrivateTextView)bindings[11], (PrivateTextView)bindings[11], (PrivateTextView)bindings[1], (PrivateTextView)bindings[14], (View)bindings[10], (PrivateTextView)bindings[9], (PrivateTextView)bindings[8], (PrivateTextView)bindings[16], (PrivateTextView)bindings[20]);
        
        
        this.root.setTag(null);
        // Stores this binding on the root view under the library's dataBinding key, where the
        // library looks it up.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        
        // Bit 0x1 comes only from invalidateAll, so the corners are rounded on the first pass and
        // again only after another full invalidation.
        if ((dirtyFlags & 0x1L) != 0x0L) ViewExtensionsKt.roundCorners(this.root);
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            
            // True from construction until the first pass clears the bit.
            if (this.dirtyFlags != 0L) return true;
            
            return false;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so there is no change to act on.
        return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable is accepted.
    return false;
  }
}
