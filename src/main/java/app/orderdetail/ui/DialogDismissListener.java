/*
 * Closes the held dialog when a view is clicked. Modes 0 through 9 and the default all run the
 * same null check and dismiss, so the mode marks which instance this is and does not change what
 * happens.
 */
package app.orderdetail.ui;

import android.view.View;

import app.binding.BindingDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements View.OnClickListener {
    /**
     * No branch acts differently, so any int, negative ones included, gives the same result.
     */
    public final int mode;
    public final BindingDialog $this_apply;

    public DialogDismissListener(BindingDialog bindingDialog, int i) {
        this.mode = i;
        this.$this_apply = bindingDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BindingDialog dialog = this.$this_apply;
        switch (this.mode) {
            case 0:
                // Throws if the dialog given at construction was null, before dismiss is tried.
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                // The listener keeps a reference to this dialog for its whole lifetime, so each
                // click dismisses the same dialog.
                dialog.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                dialog.dismiss();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                dialog.dismiss();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                dialog.dismiss();
                return;
            case 4:
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                dialog.dismiss();
                return;
            case 5:
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                dialog.dismiss();
                return;
            case 6:
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                dialog.dismiss();
                return;
            case 7:
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                dialog.dismiss();
                return;
            case 8:
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                dialog.dismiss();
                return;
            case 9:
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                dialog.dismiss();
                return;
            // Also catches values above 9 and any negative mode.
            default:
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                dialog.dismiss();
                return;
        }
    }
}
