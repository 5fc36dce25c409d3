/*
 * Confirms a withdraw request from a dialog, dismissing the dialog and sending at most one
 * request. The cancel button's enabled state and the view model's loading flow both serve as
 * one-shot guards.
 */
package withdraw;

import android.view.View;


import app.binding.BindingDialog;
import app.binding.CoroutineErrorHandlers;

import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;

import app.binding2.WithdrawRequestDialogBinding;

import kotlinx.coroutines.flow.MutableStateFlow;

import melneren.driver.mobileapp.setting.withdraw.request.model.WithdrawData;

import app.withdraw.WithdrawViewModel;

public final class WithdrawClickListener implements View.OnClickListener {

    public final WithdrawRequestDialogBinding binding;
    public final BindingDialog dialog;
    public final WithdrawPresenter presenter;
    public final WithdrawData withdrawData;
    public final int position;
    public final String memo;

    public WithdrawClickListener(WithdrawRequestDialogBinding binding,
                          BindingDialog dialog,
                          WithdrawPresenter presenter,
                          WithdrawData withdrawData,
                          int position,
                          String memo) {
        this.binding = binding;
        this.dialog = dialog;
        this.presenter = presenter;
        this.withdrawData = withdrawData;
        this.position = position;
        this.memo = memo;
    }

    @Override
    public void onClick(View view) {
        View button = binding.btnDialogWithdrawCancel;

        // A disabled button means an earlier click already ran, so later clicks only close the
        // dialog.
        if (!button.isEnabled()) {
            dialog.dismiss();
            return;
        }

        button.setEnabled(false);
        dialog.dismiss();

        WithdrawViewModel viewModel = presenter.viewModel;
        MutableStateFlow<Boolean> canRequest = viewModel.getLoadingState();
        // 요청 가능 상태일 때만 한 번 요청
        if (canRequest.getValue()) {
            // Cleared before requestWithdraw so a second click cannot send another request; a null
            // value in the flow would throw when unboxed above.
            canRequest.setValue(Boolean.FALSE);
            viewModel.requestWithdraw(withdrawData, position, memo);
        }
    }
}
