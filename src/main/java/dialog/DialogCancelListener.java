/*
 * Clears the owning factory's view model pending dialog item when a dialog is cancelled, so the
 * cancelled item is no longer held as pending.
 */
package dialog;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final MainDialogFactory owner;

    public DialogCancelListener(MainDialogFactory mainDialogFactory) {
        this.owner = mainDialogFactory;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        MainDialogFactory mainDialogFactory = this.owner;
        mainDialogFactory.viewModel.pendingDialogItem = null;
    }
}
