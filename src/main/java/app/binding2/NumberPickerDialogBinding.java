/*
 * Abstract dialog binding holding a confirm button, a choose button and a NumberPicker, with no
 * observed fields.
 */
package app.binding2;

import android.view.View;
import android.widget.NumberPicker;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class NumberPickerDialogBinding extends ViewDataBinding {
public final AppCompatButton confirmButton;

public final AppCompatButton chooseButton;

public final NumberPicker numberPicker;

    /**
     * The picker arrives in the parameter named btnClose, and btnChoose becomes chooseButton.
     */
    public NumberPickerDialogBinding(Object _bindingComponent, View _root, AppCompatButton confirmButton, AppCompatButton btnChoose, NumberPicker btnClose) {
        super(_bindingComponent, _root, 0);
        this.confirmButton = confirmButton;
        this.chooseButton = btnChoose;
        this.numberPicker = btnClose;
    }

}
