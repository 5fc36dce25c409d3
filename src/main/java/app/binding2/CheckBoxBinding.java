/*
 * Abstract binding for a layout with one check box, holding the CallSettingItem field whose value
 * subclasses receive through setCheckItem.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import app.company.CallSettingItem;

public abstract class CheckBoxBinding extends ViewDataBinding {
    public final AppCompatCheckBox checkBox;
    public CallSettingItem checkItem;

    public abstract void setCheckItem(CallSettingItem item);

    public CheckBoxBinding(Object obj, View view, AppCompatCheckBox appCompatCheckBox) {
        super(obj, view, 0);
        this.checkBox = appCompatCheckBox;
    }
}
