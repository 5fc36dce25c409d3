/*
 * Dismisses the dialog it holds when the attached view is clicked, whatever index it was built
 * with.
 */
package dialog;

import android.view.View;

import app.binding.BindingDialog;

public final class DismissClickListener implements View.OnClickListener {
    /**
     * Chooses a switch case in onClick; values outside 0 to 8 fall to the default case, which
     * makes the same dismiss call as the rest.
     */
    public final int index;

    public final BindingDialog dialog;

    /**
     * The constructor takes the dialog first and the index second, the reverse of the field order.
     */
    public DismissClickListener(BindingDialog basePickUpAlertDialog, int index) {
        this.index = index;
        this.dialog = basePickUpAlertDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        BindingDialog dialog = this.dialog;
        // every variant simply dismisses the dialog
        switch (i) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            case 2:
                dialog.dismiss();
                return;
            case 3:
                dialog.dismiss();
                return;
            case 4:
                dialog.dismiss();
                return;
            case 5:
                dialog.dismiss();
                return;
            case 6:
                dialog.dismiss();
                return;
            case 7:
                dialog.dismiss();
                return;
            case 8:
                dialog.dismiss();
                return;
            // Negative indexes and indexes above 8 land here.
            default:
                dialog.dismiss();
                return;
        }
    }
}
