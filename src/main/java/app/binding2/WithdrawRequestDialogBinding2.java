/*
 * Binds a withdraw request dialog layout. The constructor maps sixteen slots, passes twelve of
 * them to the superclass in its parameter order, tags the root with this binding and requests a
 * first pass. There are no variables, so setVariable and onFieldChange always return false. The
 * dirty flags are only set to 0x1 by invalidateAll and cleared by executeBindings, both under the
 * object's lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import herodv.melneren.driver.mobileapp.R;

/**
 * Binding for the withdraw request dialog with no bound expressions: it collects the fifteen
 * child views by slot and tracks a dirty flag.
 */
public final class WithdrawRequestDialogBinding2 extends WithdrawRequestDialogBinding {

    /**
     * Starts with every bit set, but the constructor's invalidateAll() call replaces it with 0x1.
     */
    public long dirtyFlags = -1L;

    /**
     * Maps each view id to one of slots 1 to 15.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.tv_dialog_request_withdraw_title, 1);
        VIEW_IDS.put(R.id.v_border1, 2);
        VIEW_IDS.put(R.id.tv_dialog_request_withdraw_bank_name, 3);
        VIEW_IDS.put(R.id.v_border2, 4);
        VIEW_IDS.put(R.id.tv_dialog_request_withdraw_account_num, 5);
        VIEW_IDS.put(R.id.v_border3, 6);
        VIEW_IDS.put(R.id.tv_dialog_request_withdraw_account_owner, 7);
        VIEW_IDS.put(R.id.v_border4, 8);
        VIEW_IDS.put(R.id.tv_dialog_withdraw_request_amount, 9);
        VIEW_IDS.put(R.id.v_border5, 10);
        VIEW_IDS.put(R.id.labelRequestMemo, 11);
        VIEW_IDS.put(R.id.tv_dialog_withdraw_request_memo, 12);
        VIEW_IDS.put(R.id.btn_dialog_withdraw_request, 13);
        VIEW_IDS.put(R.id.btn_dialog_withdraw_request_close, 14);
        VIEW_IDS.put(R.id.btn_dialog_withdraw_cancel, 15);
    }

    public WithdrawRequestDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
// The count 16 is one above the largest slot, 15. Slot 0 is the root layout, which has no entry in
// VIEW_IDS.
this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, VIEW_IDS));
    }
    private WithdrawRequestDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameters, not slot order. For example, the cancel
        // button in slot 15 comes first, then the request button in slot 13, then the close button
        // in slot 14.
        super(bindingComponent, root
                , (AppCompatButton) bindings[15]
                , (AppCompatButton) bindings[13]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[3]
                , (View) bindings[1]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[12]
                , (View) bindings[2]
                , (View) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the data-binding tag, so it can be found again
        // from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        // There is nothing to apply. Clearing the flags is what makes hasPendingBindings return
        // false after the first pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment sets exactly bit 0x1, whatever the flags held before.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object localFieldId, int bindingRootId) {
        return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
