/*
 * When the dialog is shown, makes the protector view visible and launches a coroutine in the
 * dialog's scope that runs emptyTouchWarningDismiss with the start time, the factory and the
 * dialog. ProtectorDismissListener sets the same view back to GONE on dismiss.
 */
package dialog;

import android.content.DialogInterface;
import android.view.View;

import app.binding.BindingDialog;
import kotlinx.coroutines.BuildersKt;

public final class ProtectorShowListener implements DialogInterface.OnShowListener {
    public final View protector;
    public final BindingDialog dialog;

    /**
     * Fixed when the listener is built, not when onShow runs, and passed unchanged to
     * emptyTouchWarningDismiss.
     */
    public final long startTime;
    public final MainDialogFactory owner;

    public ProtectorShowListener(View view, BindingDialog basePickUpAlertDialog, long startTime, MainDialogFactory mainDialogFactory) {
        this.protector = view;
        this.dialog = basePickUpAlertDialog;
        this.startTime = startTime;
        this.owner = mainDialogFactory;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        long startTime = this.startTime;
        View view = this.protector;

        BindingDialog dialog = this.dialog;
        MainDialogFactory mainDialogFactory = this.owner;
        // Made visible before the launch, so the view is already showing when the coroutine
        // starts.
        view.setVisibility(View.VISIBLE);
        // launched in the dialog's scope with the default context and start mode
        BuildersKt.launch(dialog.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (launchScope, launchCont) -> EmptyTouchWarningDismissCoroutineKt.emptyTouchWarningDismiss(startTime, mainDialogFactory, dialog, launchCont));
    }
}
