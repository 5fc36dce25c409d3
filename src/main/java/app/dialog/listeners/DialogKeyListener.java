/*
 * Closes the dialog and ends the owner's activity when the back key is released, acting as the
 * dialog's key listener.
 */
package app.dialog.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.binding.BindingDialog;

// Intercepts KEYCODE_BACK on ACTION_UP: dismiss dialog + finish activity.
// Returns false — always let key propagate.
public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final BindingDialog dialog;
    public final HostActivity owner;

    public DialogKeyListener(BindingDialog dialog, HostActivity owner) {
        this.dialog = dialog;
        this.owner = owner;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Testing ACTION_UP makes one back press act once, and its ACTION_DOWN passes through
        // unchanged.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            this.dialog.dismiss();
            // Dismiss runs before finish, so the dialog goes away while its activity is still
            // running.
            this.owner.activity.finish();
        }
        return false;
    }
}
