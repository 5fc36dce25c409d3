package app.dialog.listeners;

import android.content.DialogInterface;

import androidx.activity.result.i_2;

import app.binding.BindingDialog;
import app.binding.CoroutineErrorHandlers;
import app.login.viewmodel.LoginViewModel;
import app.login.viewmodel.UpdateAppCoroutine;

// Once the dialog is shown, starts the view model's update job in its scope.
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final HostActivity owner;
    public final BindingDialog dialog;

    public DialogShowListener(BindingDialog dialog, HostActivity owner) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The job gets a new wrapper around this dialog, built again on every show.
        BaseFragmentContainerBinding removesSet = new BaseFragmentContainerBinding(this.dialog);
        LoginViewModel loginViewModel = this.owner.loginViewModel;
        // This runs each time the dialog is shown, not only the first time, and uses the view
        // model's own error handler.
        t6.f_2.l(i_2.v(loginViewModel), CoroutineErrorHandlers.defaultHandler, 0,
                new UpdateAppCoroutine(loginViewModel, removesSet, null), 2);
    }
}
