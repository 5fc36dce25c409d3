/*
 * When the dialog appears, passes the owner's login view model and a callback that dismisses this
 * dialog to updateApp.
 */
package app.dialog.listeners;

import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;
import android.content.DialogInterface;


import app.binding.BindingDialog;
import app.binding.CoroutineErrorHandlers;
import app.login.viewmodel.LoginViewModel;
import app.login.viewmodel.UpdateAppCoroutineKt;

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
        // The lambda returns Unit.INSTANCE because Kotlin's Function0<Unit> needs a value; when or
        // whether it runs is up to updateApp.
        kotlin.jvm.functions.Function0<kotlin.Unit> removesSet = () -> { this.dialog.dismiss(); return kotlin.Unit.INSTANCE; };
        LoginViewModel loginViewModel = this.owner.loginViewModel;
        // The view model is read from the owner at show time, not kept from the constructor.
        UpdateAppCoroutineKt.updateApp(loginViewModel, removesSet);
    }
}
