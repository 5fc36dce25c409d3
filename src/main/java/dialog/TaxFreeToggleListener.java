/*
 * Enables the tax-free cost field while its checkbox is checked and shows a warning view during
 * that time. When the box is unchecked, the field is disabled and reset to the order's customer
 * tax-free cost, formatted with thousands separators and a 원 suffix.
 */
package dialog;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatEditText;

import java.text.DecimalFormat;

import app.binding2.PaymentDialogBindingBase;
import order.HomeOrderItem;

public final class TaxFreeToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final PaymentDialogBindingBase binding;
    public final HomeOrderItem item;

    public TaxFreeToggleListener(PaymentDialogBindingBase paymentDialogBinding2, HomeOrderItem homeOrderItem) {
        this.binding = paymentDialogBinding2;
        this.item = homeOrderItem;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PaymentDialogBindingBase paymentDialogBinding2 = this.binding;
        HomeOrderItem homeOrderItem = this.item;
        AppCompatEditText etPaymentPay = paymentDialogBinding2.etTaxfreeCost;
        etPaymentPay.setEnabled(isChecked);
        View view = paymentDialogBinding2.taxfreeCostChangeWarning;
        // 0 and 8 are View.VISIBLE and View.GONE.
        view.setVisibility(isChecked ? 0 : 8);
        if (!isChecked) {
            // A cost of 12500 becomes 12,500원. Any value typed while the box was checked is
            // overwritten here.
            etPaymentPay.setText(new DecimalFormat("#,###").format(homeOrderItem.getCustomerTaxFreeCost()).toString() + "원");
        }
    }
}
