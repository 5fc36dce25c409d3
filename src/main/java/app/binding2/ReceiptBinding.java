/*
 * Concrete receipt binding with no bound variables. The constructor maps 34 views, slot 0 being
 * the root ScrollView and slots 1 to 33 coming from the ids in viewIdIndices, and passes twenty of
 * them to AbstractReceiptBinding. The thirteen remaining label and dot-line views are cast only to
 * check their types. The dirty-flag methods keep the ViewDataBinding contract, but because nothing
 * is bound, executeBindings just clears the flags.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import herodv.melneren.driver.mobileapp.R;

public final class ReceiptBinding extends AbstractReceiptBinding {
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 1.
     */
    public long dirtyFlags = -1;
    // Maps view ids to their index in the bindings array.
    public static final SparseIntArray viewIdIndices = new SparseIntArray();

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        // Only the flag reset happens: hasPendingBindings turns false and no view is touched.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        // 1 is the only bit this binding uses, and it means a full rebind.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields exist, so no change is ever handled.
        return false;
    }

    public ReceiptBinding(DataBindingComponent bindingComponent, View root) {
        // 34 slots hold the root plus the 33 ids in the static table; an id absent from the
        // inflated layout leaves its slot null, and the matching cast yields null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, null, viewIdIndices));
    }

    private ReceiptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument picks a slot by index, in AbstractReceiptBinding's parameter order. For
        // instance, group takes slot 19, mapped from R.id.groupTaxfree, and tvReceiptShopNameValue
        // takes slot 2, mapped from R.id.v_line, so check the static table before changing any
        // index.
        super(bindingComponent, root, (Group) bindings[19], (ConstraintLayout) bindings[1], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[33], (AppCompatTextView) bindings[27], (AppCompatTextView) bindings[25], (AppCompatTextView) bindings[31], (AppCompatTextView) bindings[29], (AppCompatTextView) bindings[21], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[23], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[18], (View) bindings[2]);
        // Only type-checked; these views are not kept.
        AppCompatImageView dotLineImage01 = (AppCompatImageView) bindings[3];
        AppCompatImageView dotLineImage02 = (AppCompatImageView) bindings[4];
        AppCompatTextView confirmDateLabel = (AppCompatTextView) bindings[9];
        AppCompatTextView confirmNumberLabel = (AppCompatTextView) bindings[11];
        AppCompatTextView priceLabel = (AppCompatTextView) bindings[15];
        AppCompatTextView shopAddressLabel = (AppCompatTextView) bindings[32];
        AppCompatTextView shopBusinessNumberLabel = (AppCompatTextView) bindings[26];
        AppCompatTextView shopNameLabel = (AppCompatTextView) bindings[24];
        AppCompatTextView shopOwnerNameLabel = (AppCompatTextView) bindings[30];
        AppCompatTextView shopPhoneNumberLabel = (AppCompatTextView) bindings[28];
        AppCompatTextView taxfreeCostLabel = (AppCompatTextView) bindings[20];
        AppCompatTextView vatPriceLabel = (AppCompatTextView) bindings[17];
        AppCompatTextView vatTotalPriceLabel = (AppCompatTextView) bindings[22];
        ((ScrollView) bindings[0]).setTag(null);
        // Registers this binding on the root so DataBindingUtil.getBinding can find it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        // Keys are view ids and values are slot indices, which must stay below 34, the size passed
        // to mapBindings.
        viewIdIndices.put(R.id.receiptArea, 1);
        viewIdIndices.put(R.id.v_line, 2);
        viewIdIndices.put(R.id.iv_dot_line_01, 3);
        viewIdIndices.put(R.id.iv_dot_line_02, 4);
        viewIdIndices.put(R.id.tv_receipt_title, 5);
        viewIdIndices.put(R.id.tv_receipt_title_price, 6);
        viewIdIndices.put(R.id.tv_receipt_transaction_type, 7);
        viewIdIndices.put(R.id.tvPaymentType, 8);
        viewIdIndices.put(R.id.tv_receipt_confirm_date, 9);
        viewIdIndices.put(R.id.tv_receipt_confirm_date_value, 10);
        viewIdIndices.put(R.id.tv_receipt_confirm_number, 11);
        viewIdIndices.put(R.id.tv_receipt_confirm_number_value, 12);
        viewIdIndices.put(R.id.tvInstallmentOrCashReceiptNumber, 13);
        viewIdIndices.put(R.id.tvInstallmentOrCashReceiptNumberValue, 14);
        viewIdIndices.put(R.id.tv_receipt_price, 15);
        viewIdIndices.put(R.id.tv_receipt_price_value, 16);
        viewIdIndices.put(R.id.tv_receipt_vat_price, 17);
        viewIdIndices.put(R.id.tv_receipt_vat_price_value, 18);
        viewIdIndices.put(R.id.groupTaxfree, 19);
        viewIdIndices.put(R.id.tv_receipt_taxfree_cost, 20);
        viewIdIndices.put(R.id.tv_receipt_taxfree_cost_value, 21);
        viewIdIndices.put(R.id.tv_receipt_vat_total_price, 22);
        viewIdIndices.put(R.id.tv_receipt_total_price_value, 23);
        viewIdIndices.put(R.id.tv_receipt_shop_name, 24);
        viewIdIndices.put(R.id.tv_receipt_shop_name_value, 25);
        viewIdIndices.put(R.id.tv_receipt_shop_business_number, 26);
        viewIdIndices.put(R.id.tv_receipt_shop_business_number_value, 27);
        viewIdIndices.put(R.id.tv_receipt_shop_phone_number, 28);
        viewIdIndices.put(R.id.tv_receipt_shop_phone_number_value, 29);
        viewIdIndices.put(R.id.tv_receipt_shop_owner_name, 30);
        viewIdIndices.put(R.id.tv_receipt_shop_owner_name_value, 31);
        viewIdIndices.put(R.id.tv_receipt_shop_address, 32);
        viewIdIndices.put(R.id.tv_receipt_shop_address_value, 33);
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The receipt layout declares no variables, so every id is refused.
    return false;
  }
}
