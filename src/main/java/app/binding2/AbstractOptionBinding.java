/*
 * Base binding for an option row: a switch, two text views and a guideline view, plus the title
 * and description strings that the subclass setters store and bind.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractOptionBinding extends ViewDataBinding {
    public final AppCompatTextView btnSwitch;
    public final AppCompatTextView description;
    public final View guideline;
    public final SwitchCompat switchView;

    public String mOptionDescription;

    public String mOptionTitle;

    public abstract void setOptionDescription(String optionDescription);

    public abstract void setOptionTitle(String optionTitle);

    /**
     * The constructor takes switchView first, unlike the field order, so subclasses must pass
     * views in this parameter order.
     */
    public AbstractOptionBinding(Object bindingComponent, View root, SwitchCompat switchView, AppCompatTextView btnSwitch, AppCompatTextView description, View guideline) {
        super(bindingComponent, root, 0);
        this.switchView = switchView;
        this.btnSwitch = btnSwitch;
        this.description = description;
        this.guideline = guideline;
    }
}
