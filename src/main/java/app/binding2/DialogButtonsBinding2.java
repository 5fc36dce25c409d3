/*
 * Abstract dialog binding that holds a confirm button, a cancel button, two text views and a plain
 * view, with no observed fields.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonsBinding2 extends ViewDataBinding {
public final AppCompatButton confirmButton;

public final AppCompatButton cancelButton;

public final AppCompatTextView titleText;

public final AppCompatTextView bodyText;

public final View badgeView;

    /**
     * Parameter names differ from the fields they fill: btnOk is stored as titleText and
     * notificationCount as badgeView. Callers must therefore pass views by position.
     */
    public DialogButtonsBinding2(Object _bindingComponent, View _root, AppCompatButton confirmButton, AppCompatButton btnCancel, AppCompatTextView btnOk, AppCompatTextView notificationBody, View notificationCount) {
        super(_bindingComponent, _root, 0);
        this.confirmButton = confirmButton;
        this.cancelButton = btnCancel;
        this.titleText = btnOk;
        this.bodyText = notificationBody;
        this.badgeView = notificationCount;
    }

}
