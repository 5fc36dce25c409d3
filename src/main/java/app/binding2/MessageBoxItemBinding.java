/*
 * Base data binding for one message box list row. It holds the container layout, text views for
 * item, content, date-time and unread count, and a target-name view. The constructor only stores
 * them, and no variables are declared.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MessageBoxItemBinding extends ViewDataBinding {
    public final ConstraintLayout boxLayout;
    public final AppCompatTextView messageBoxItem;
    public final AppCompatTextView messageContentText;
    public final AppCompatTextView messageDatetimeText;
    public final AppCompatTextView messageUnreadAmountText;
    public final View targetNameText;

    public MessageBoxItemBinding(Object bindingComponent, View root, ConstraintLayout boxLayout, AppCompatTextView messageBoxItem, AppCompatTextView messageContentText, AppCompatTextView messageDatetimeText, AppCompatTextView messageUnreadAmountText, View targetNameText) {
        // The 0 reserves no observed local fields for this layout.
        super(bindingComponent, root, 0);
        this.boxLayout = boxLayout;
        this.messageBoxItem = messageBoxItem;
        this.messageContentText = messageContentText;
        this.messageDatetimeText = messageDatetimeText;
        this.messageUnreadAmountText = messageUnreadAmountText;
        this.targetNameText = targetNameText;
    }
}
