/*
 * Reacts to a released back key by dismissing its dialog, then finishing the activity held by the
 * owner.
 */
package app.dialog.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.binding.BindingDialog;

// Same behaviour as DialogKeyListener.
public final class DialogKeyListenerAlt implements DialogInterface.OnKeyListener {
    public final BindingDialog dialog;
    public final HostActivity owner;

    public DialogKeyListenerAlt(BindingDialog dialog, HostActivity owner) {
        this.dialog = dialog;
        this.owner = owner;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Only the release counts, so the down event of a back press leaves both the dialog and
        // the activity open.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            this.dialog.dismiss();
            this.owner.activity.finish();
        }
        return false;
    }
}
