/*
 * Picks, by the pager's current item index, both the page binding from the adapter and the payment
 * from processedPayments. It then launches the send in the payment view model's scope and
 * dismisses the dialog.
 */
package app.payment.receipt2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import android.view.View;


import app.binding.CoroutineErrorHandlers;
import app.binding.BindingDialog;
import app.binding2.AbstractReceiptBinding;
import app.binding2.ReceiptDialogBinding;
import app.payment.receipt.ReceiptViewPagerAdapter;
import app.payment.viewmodel.PaymentViewModel;
import app.payment.viewmodel.SendReceiptCoroutine;

import java.util.ArrayList;

import melneren.driver.mobileapp.payment.model.ApprovedPayment;

// Sends the receipt currently shown in the pager, then closes the dialog.
public final class PaymentReceiptClickListener implements View.OnClickListener {
    public final PaymentCoordinator owner;
    public final ReceiptViewPagerAdapter adapter;
    public final ReceiptDialogBinding binding;
    /**
     * Raw list read by the same index as the adapter's bindings, so its order must match the pager
     * pages, and every entry the pager can show must be an ApprovedPayment.
     */
    public final java.util.ArrayList processedPayments;
    public final BindingDialog dialog;

    public PaymentReceiptClickListener(
            PaymentCoordinator owner,
            ReceiptViewPagerAdapter adapter,
            ReceiptDialogBinding binding,
            java.util.ArrayList processedPayments,
            BindingDialog dialog
    ) {
        this.owner = owner;
        this.adapter = adapter;
        this.binding = binding;
        this.processedPayments = processedPayments;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ReceiptViewPagerAdapter adapter = this.adapter;
        AbstractReceiptBinding receiptBinding =
                (AbstractReceiptBinding) adapter.bindings.get(this.binding.vpReceipt.getCurrentItem());
        Object payment = this.processedPayments.get(this.binding.vpReceipt.getCurrentItem());
        PaymentViewModel viewModel = this.owner.viewModel;
        // The coroutine lives in viewModelScope, so the send goes on after the dialog closes and
        // stops only if that scope is cancelled; failures go to the main handler.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), CoroutineErrorHandlers.INSTANCE.getMainHandler(), CoroutineStart.DEFAULT,
                (launchScope, launchCont) -> new SendReceiptCoroutine(receiptBinding, viewModel, (ApprovedPayment) payment).invoke(launchScope, launchCont));
        // Dismiss runs right after launch and does not wait for the send to finish.
        this.dialog.dismiss();
    }
}
