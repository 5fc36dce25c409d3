/*
 * Holds the views of a two-button dialog footer: cancel and confirm buttons, their text views, and
 * an inner root view kept apart from the binding's own root. The constructor passes the binding
 * component and root to ViewDataBinding with no observable fields.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonsBinding extends ViewDataBinding {

    public final AppCompatButton cancelButton;

    public final AppCompatTextView cancelText;

    public final AppCompatButton confirmButton;

    public final AppCompatTextView confirmText;

    public final View rootView;

    /**
     * Here root comes first and the binding component comes last, which is the reverse of the
     * other bindings.
     */
    public DialogButtonsBinding(
            View root,
            View rootView,
            AppCompatButton cancelButton,
            AppCompatButton confirmButton,
            AppCompatTextView cancelText,
            AppCompatTextView confirmText,
            Object bindingComponent
    ) {
        super(bindingComponent, root, 0);

        this.cancelText = cancelText;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.confirmText = confirmText;
        this.rootView = rootView;
    }
}
