/*
 * Abstract base for a registration dialog's binding. It stores five view references exactly as
 * passed and reserves no observable local fields.
 */
package app.binding2;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class RegistrationDialogBinding extends ViewDataBinding {
    public final AppCompatTextView tvDialogTitle;

    public final AppCompatTextView btnClose;

    /**
     * Despite its name this is an edit text. The next field is a RadioGroup and the last is a
     * plain View, so call only methods of the declared types.
     */
    public final AppCompatEditText btnRegister;

    public final RadioGroup etDialogBoilerplateRegistrationText;

    public final View rbBoilerplateReceiverTypeCommon;

    public RegistrationDialogBinding(Object _bindingComponent, View _root,
            AppCompatTextView tvDialogTitle, AppCompatTextView btnClose,
            AppCompatEditText btnRegister, RadioGroup etDialogBoilerplateRegistrationText,
            View rbBoilerplateReceiverTypeCommon) {
        // Zero observable local fields, so subclasses have no observable slots to register.
        super(_bindingComponent, _root, 0);
        this.tvDialogTitle = tvDialogTitle;
        this.btnClose = btnClose;
        this.btnRegister = btnRegister;
        this.etDialogBoilerplateRegistrationText = etDialogBoilerplateRegistrationText;
        this.rbBoilerplateReceiverTypeCommon = rbBoilerplateReceiverTypeCommon;
    }
}
