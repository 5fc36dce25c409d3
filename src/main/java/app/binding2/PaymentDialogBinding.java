/*
 * Binds a payment dialog layout that has no data variables. The constructor maps the root and
 * thirteen views by id into a fourteen-slot array, hands eleven of them to the superclass as
 * fields, tags the root with this binding and marks it dirty. executeBindings only clears the flag
 * and setVariable rejects every id, so no view content is set here.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import herodv.melneren.driver.mobileapp.R;

public final class PaymentDialogBinding extends PaymentDialogBindingBase {

    /**
     * Each entry pairs a layout id with its slot. Slots run from 1 to 13 and slot 0 is left for
     * the root, which is why mapBindings below is asked for 14 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_dialog_payment, 1);
        sViewsWithIds.put(R.id.v_line_01, 2);
        sViewsWithIds.put(R.id.et_payment_pay, 3);
        sViewsWithIds.put(R.id.tv_payment_pay, 4);
        sViewsWithIds.put(R.id.cb_taxfree_cost, 5);
        sViewsWithIds.put(R.id.et_taxfree_cost, 6);
        sViewsWithIds.put(R.id.taxfreeCostChangeWarning, 7);
        sViewsWithIds.put(R.id.rg_dialog_payment_type, 8);
        sViewsWithIds.put(R.id.rb_dialog_payment_type_prepay, 9);
        sViewsWithIds.put(R.id.rb_dialog_payment_type_card, 10);
        sViewsWithIds.put(R.id.rb_dialog_payment_type_cash, 11);
        sViewsWithIds.put(R.id.btn_change, 12);
        sViewsWithIds.put(R.id.btn_dialog_payment_cancel, 13);
    }


    public PaymentDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, PaymentDialogBinding.sViewsWithIds));
    }

    // Receives the views mapped once from the root layout
    private PaymentDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order; for example
        // slot 12 becomes btnChange and slot 2 becomes vLine01. Several share a type, so a swapped
        // pair would compile and bind the wrong view.
        super(bindingComponent, root
                , (AppCompatButton) bindings[12]
                , (AppCompatButton) bindings[13]
                , (AppCompatCheckBox) bindings[5]
                , (AppCompatEditText) bindings[3]
                , (AppCompatEditText) bindings[6]
                , (AppCompatRadioButton) bindings[10]
                , (AppCompatRadioButton) bindings[11]
                , (AppCompatRadioButton) bindings[9]
                , (RadioGroup) bindings[8]
                , (AppCompatTextView) bindings[7]
                , (View) bindings[2]
        );
        // Slots 1 and 4 stay local to this constructor, because the superclass has no field for
        // them.
        AppCompatTextView tvDialogPayment = (AppCompatTextView) bindings[1];
        AppCompatTextView tvPaymentPay = (AppCompatTextView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public long mDirtyFlags = -1L;


    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int object, Object localFieldId, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {

        synchronized (this) {

            mDirtyFlags = 0;
        }
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout has no variable ids, so every call returns false.
    return false;
  }
}
