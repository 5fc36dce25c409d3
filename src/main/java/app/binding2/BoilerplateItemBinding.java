/*
 * Abstract binding for one boilerplate message row, holding the row's text view and the data
 * object whose message a subclass writes into it.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import melneren.driver.mobileapp.setting.chat.boilerplate.model.BoilerplateData;

public abstract class BoilerplateItemBinding extends ViewDataBinding {

    /**
     * The subclass's setter assigns this, and the next bind reads it; null makes that bind pass a
     * null message.
     */
    public BoilerplateData boilerplateData;

    public final AppCompatTextView messageText;

    public BoilerplateItemBinding(Object bindingComponent, View root, AppCompatTextView messageText) {
        super(bindingComponent, root, 0);
        this.messageText = messageText;
    }

    public abstract void setBoilerplateData(BoilerplateData boilerplateData);
}
