/*
 * Hides the protector view with View.GONE when the dialog is dismissed, undoing the visible state
 * that ProtectorShowListener sets on show.
 */
package dialog;

import android.content.DialogInterface;
import android.view.View;

public final class ProtectorDismissListener implements DialogInterface.OnDismissListener {
    public final View protector;

    public ProtectorDismissListener(View view) {
        this.protector = view;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        View view = this.protector;
        view.setVisibility(View.GONE);
    }
}
