/*
 * Binds a payment receipt selection dialog. The constructor maps five slots, hands the button and
 * divider line to CancelButtonBinding and creates a ClickForwarder with callback id 1. On a full
 * rebind, executeBindings attaches that forwarder to the button.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;


import ui.events.ClickForwarder;

import herodv.melneren.driver.mobileapp.R;

public final class PaymentReceiptDialogBinding extends CancelButtonBinding implements ClickForwarder.ClickHandler {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final ClickForwarder clickListener;

    static {
        // Slot 0 is the root, and slot 1, the button, has no id entry here.
        viewIds.put(R.id.tv_dialog_payment_select_receipt, 2);
        viewIds.put(R.id.v_line_01, 3);
        viewIds.put(R.id.rv_dialog_payment_select_receipt_list, 4);
    }

    public PaymentReceiptDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private PaymentReceiptDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the button (slot 1) and the divider line (slot 3) go to the base class.
        super(bindingComponent, root, (AppCompatButton) bindings[1], (View) bindings[3]);
        RecyclerView receiptList = (RecyclerView) bindings[4];
        AppCompatTextView receiptTitle = (AppCompatTextView) bindings[2];
        this.button.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.clickListener = new ClickForwarder(this, 1);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object observable, int what) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Bit 4 is set only by invalidateAll, which the constructor calls. The listener is
        // therefore attached on the first pass and again after each full invalidation.
        if ((dirtyFlags & 4L) != 0L) {
            this.button.setOnClickListener(this.clickListener);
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
            // Sets the flags to exactly 4, dropping any other bits; 4 is the bit that
            // executeBindings tests.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public final void handleClick(View view, int callbackId) {
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
