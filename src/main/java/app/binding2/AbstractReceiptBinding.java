/*
 * Base binding for a receipt screen. It holds label and value views for payment type, confirmation
 * date and number, price, shop name, business number and address, plus a Group, a tax-free
 * ConstraintLayout and two dot-line text views. It declares no bound variable and no abstract
 * setter, so what these views show comes from the layout or from callers using the public fields.
 * The constructor copies each argument into the field of the same name.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractReceiptBinding extends ViewDataBinding {
    /**
     * Set to 0 in the static block, the same local field count the constructor passes to
     * ViewDataBinding.
     */
    public static final int LOCAL_FIELD_COUNT;
    /**
     * A ConstraintLayout Group applies visibility to all the views it references together; here it
     * is only held, and no visibility is set.
     */
    public final Group group;
    public final ConstraintLayout groupTaxfree;
    public final AppCompatTextView ivDotLine01;
    public final AppCompatTextView ivDotLine02;
    /**
     * Typed AppCompatTextView; the subclass decides which layout view fills it.
     */
    public final AppCompatTextView receiptArea;
    public final AppCompatTextView tvInstallmentOrCashReceiptNumber;
    public final AppCompatTextView tvInstallmentOrCashReceiptNumberValue;
    public final AppCompatTextView tvPaymentType;
    public final AppCompatTextView tvReceiptConfirmDate;
    public final AppCompatTextView tvReceiptConfirmDateValue;
    public final AppCompatTextView tvReceiptConfirmNumber;
    public final AppCompatTextView tvReceiptConfirmNumberValue;
    public final AppCompatTextView tvReceiptPrice;
    public final AppCompatTextView tvReceiptPriceValue;
    public final AppCompatTextView tvReceiptShopAddress;
    public final AppCompatTextView tvReceiptShopAddressValue;
    public final AppCompatTextView tvReceiptShopBusinessNumber;
    public final AppCompatTextView tvReceiptShopBusinessNumberValue;
    public final AppCompatTextView tvReceiptShopName;
    /**
     * Declared as a plain View, unlike the other value fields, so it has no setText without a
     * cast.
     */
    public final View tvReceiptShopNameValue;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public AbstractReceiptBinding(Object bindingComponent, View root, Group group, ConstraintLayout groupTaxfree, AppCompatTextView ivDotLine01, AppCompatTextView ivDotLine02, AppCompatTextView receiptArea, AppCompatTextView tvInstallmentOrCashReceiptNumber, AppCompatTextView tvInstallmentOrCashReceiptNumberValue, AppCompatTextView tvPaymentType, AppCompatTextView tvReceiptConfirmDate, AppCompatTextView tvReceiptConfirmDateValue, AppCompatTextView tvReceiptConfirmNumber, AppCompatTextView tvReceiptConfirmNumberValue, AppCompatTextView tvReceiptPrice, AppCompatTextView tvReceiptPriceValue, AppCompatTextView tvReceiptShopAddress, AppCompatTextView tvReceiptShopAddressValue, AppCompatTextView tvReceiptShopBusinessNumber, AppCompatTextView tvReceiptShopBusinessNumberValue, AppCompatTextView tvReceiptShopName, View tvReceiptShopNameValue) {
        // No observable fields exist, so nothing on the receipt updates itself through data
        // binding.
        super(bindingComponent, root, 0);
        this.group = group;
        this.groupTaxfree = groupTaxfree;
        this.ivDotLine01 = ivDotLine01;
        this.ivDotLine02 = ivDotLine02;
        this.receiptArea = receiptArea;
        this.tvInstallmentOrCashReceiptNumber = tvInstallmentOrCashReceiptNumber;
        this.tvInstallmentOrCashReceiptNumberValue = tvInstallmentOrCashReceiptNumberValue;
        this.tvPaymentType = tvPaymentType;
        this.tvReceiptConfirmDate = tvReceiptConfirmDate;
        this.tvReceiptConfirmDateValue = tvReceiptConfirmDateValue;
        this.tvReceiptConfirmNumber = tvReceiptConfirmNumber;
        this.tvReceiptConfirmNumberValue = tvReceiptConfirmNumberValue;
        this.tvReceiptPrice = tvReceiptPrice;
        this.tvReceiptPriceValue = tvReceiptPriceValue;
        this.tvReceiptShopAddress = tvReceiptShopAddress;
        this.tvReceiptShopAddressValue = tvReceiptShopAddressValue;
        this.tvReceiptShopBusinessNumber = tvReceiptShopBusinessNumber;
        this.tvReceiptShopBusinessNumberValue = tvReceiptShopBusinessNumberValue;
        this.tvReceiptShopName = tvReceiptShopName;
        this.tvReceiptShopNameValue = tvReceiptShopNameValue;
    }
}
