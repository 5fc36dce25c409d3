/*
 * Abstract binding that exposes a button and a divider view to subclasses such as
 * PaymentReceiptDialogBinding.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class CancelButtonBinding extends ViewDataBinding {
    public final AppCompatButton button;
    public final View vLine01;

    public CancelButtonBinding(Object bindingComponent, View _root, AppCompatButton button, View vLine01) {
        // Zero local fields, so nothing is observed.
        super(bindingComponent, _root, 0);
        this.button = button;
        this.vLine01 = vLine01;
    }
}
