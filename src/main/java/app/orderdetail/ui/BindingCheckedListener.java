/*
 * Handles a check box in one of two bound views, picked by mode. Mode 0 turns editing of a
 * tax-free cost field on a payment dialog on or off and, when unchecked, puts back the order's
 * stored figure. Any other mode turns a withdrawal amount field on or off and, when checked, fills
 * in the amount that can be withdrawn. Binding and model are held as general types and cast in
 * onCheckedChanged, so the pair passed in must match the mode or the cast throws.
 */
package app.orderdetail.ui;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import java.text.DecimalFormat;

import app.binding2.WithdrawBinding;
import app.binding2.PaymentDialogBindingBase;

import melneren.driver.mobileapp.base.order.Order;
import melneren.driver.mobileapp.setting.withdraw.request.model.WithdrawData;

import kotlin.jvm.internal.Intrinsics;

public final class BindingCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 picks the payment dialog branch; every other value picks the withdrawal branch.
     */
    public final int mode;
    public final ViewDataBinding $this_apply;
    /**
     * An Order when mode is 0 and a WithdrawData otherwise.
     */
    public final Object $viewModel;

    public BindingCheckedListener(ViewDataBinding viewDataBinding, Object obj, int i) {
        this.mode = i;
        this.$this_apply = viewDataBinding;
        this.$viewModel = obj;
    }

    /** The payment dialog's tax-free check box (mode 0), with the order it edits. */
    public BindingCheckedListener(ViewDataBinding viewDataBinding, Object obj) {
        this(viewDataBinding, obj, 0);
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.mode) {
            case 0:
                PaymentDialogBindingBase paymentDialogBindingBase = (PaymentDialogBindingBase) this.$this_apply;
                final Order order = (Order) this.$viewModel;
                Intrinsics.checkNotNullParameter(paymentDialogBindingBase, "$this_apply");
                Intrinsics.checkNotNullParameter(order, "$order");
                AppCompatEditText etPaymentPay = paymentDialogBindingBase.etTaxfreeCost;
                etPaymentPay.setEnabled(z);
                View taxfreeCostChangeWarning = paymentDialogBindingBase.taxfreeCostChangeWarning;
                Intrinsics.checkNotNullExpressionValue(taxfreeCostChangeWarning, "taxfreeCostChangeWarning");
                // The field can be edited and the warning is shown only while the box is checked
                // (0 is VISIBLE, 8 is GONE).
                taxfreeCostChangeWarning.setVisibility(z ? 0 : 8);
                if (!z) {
                    // Unchecking drops any typed value and shows the order's tax-free cost with
                    // thousands grouping and a fixed suffix, e.g. 12500 becomes "12,500" plus the
                    // suffix.
                    etPaymentPay.setText(new DecimalFormat("#,###").format(Integer.valueOf(order.getCustomerTaxFreeCost())) + "\uc6d0");
                    return;
                }
                return;
            default:
                WithdrawBinding withdrawBinding = (WithdrawBinding) this.$this_apply;
                WithdrawData withdrawData = (WithdrawData) this.$viewModel;
                Intrinsics.checkNotNullParameter(withdrawBinding, "$this_apply");
                AppCompatEditText etWithdrawRequestAmount = withdrawBinding.etWithdrawRequestAmount;
                // Checked locks the field because its value is computed below; unchecking unlocks
                // it and leaves the last text in place.
                etWithdrawRequestAmount.setEnabled(!z);
                if (z) {
                    // Example: remain 50000 and minimum 10000 give 40000.
                    long remainAmount = withdrawData.getRemain() - withdrawData.getRemainMinimum();
                    // a negative withdrawable amount is shown as zero
                    etWithdrawRequestAmount.setText(String.valueOf(remainAmount >= 0L ? remainAmount : 0L));
                    return;
                }
                return;
        }
    }
}
