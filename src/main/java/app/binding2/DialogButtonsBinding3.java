/*
 * Abstract binding that holds OK and cancel buttons and an extra view given as the second
 * argument; the data binding component is taken as the last argument.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonsBinding3 extends ViewDataBinding {
    public final AppCompatButton cancelButton;
    public final AppCompatButton okButton;
    public final View rootView;

    public DialogButtonsBinding3(View view, View view2, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, Object obj) {
        super(obj, view, 0);
        this.okButton = appCompatButton;
        this.cancelButton = appCompatButton2;
        this.rootView = view2;
    }
}
