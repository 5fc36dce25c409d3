/*
 * Abstract binding that holds a dialog's OK, body and cancel controls, a copy text view and a root
 * view reference for subclasses to fill.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class CopyDialogBinding extends ViewDataBinding {
    public final AppCompatTextView cancelText;
    public final AppCompatButton okButton;
    public final AppCompatButton bodyButton;
    public final AppCompatTextView copyText;
    public final View rootView;

    /**
     * Unlike the sibling base bindings, this constructor takes the root first and the binding
     * component last. Both still go to super in its usual order, with zero observed fields.
     */
    public CopyDialogBinding(View root, View rootView, AppCompatButton okButton, AppCompatButton bodyButton, AppCompatTextView cancelText, AppCompatTextView copyText, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.cancelText = cancelText;
        this.okButton = okButton;
        this.bodyButton = bodyButton;
        this.copyText = copyText;
        this.rootView = rootView;
    }
}
