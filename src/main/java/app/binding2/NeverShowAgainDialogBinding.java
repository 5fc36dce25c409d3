/*
 * Holds the two buttons and the never-show-again text of a dialog layout for data binding, with no
 * observed local fields.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class NeverShowAgainDialogBinding extends ViewDataBinding {
    public final AppCompatButton primaryButton;
    public final AppCompatButton closeButton;
    public final AppCompatTextView neverShowAgainText;

    /**
     * Parameters pair with fields by position: appCompatButton to primaryButton, btnClose to
     * closeButton, btnNeverShowAgain to neverShowAgainText.
     */
    public NeverShowAgainDialogBinding(Object obj, View view, AppCompatButton appCompatButton, AppCompatButton btnClose, AppCompatTextView btnNeverShowAgain) {
        super(obj, view, 0);
        this.primaryButton = appCompatButton;
        this.closeButton = btnClose;
        this.neverShowAgainText = btnNeverShowAgain;
    }
}
