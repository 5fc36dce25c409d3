package app.dialog.listeners;

import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;
import android.content.DialogInterface;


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
        BuildersKt.launch$default(ViewModelKt.getViewModelScope(loginViewModel), CoroutineErrorHandlers.defaultHandler, null,
                (launchScope, launchCont) -> new UpdateAppCoroutine(loginViewModel, removesSet).invoke(launchCont), 2, null);
    }
}
