/*
 * Declares the views of an alert dialog layout as a data-binding base class. The constructor
 * stores each view it receives, and a subclass implements setViewModel to bind a DialogOptions
 * onto them.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import app.binding.DialogOptions;

public abstract class AlertDialogBinding2 extends ViewDataBinding {
    public final AppCompatButton borderButton;
    public final AppCompatTextView alertBodyText;
    public final View alertTitle;
    public final AppCompatButton cancelButton;
    public final Group confirmGroup;
    public final AppCompatTextView countText;

    public DialogOptions viewModel;

    public AlertDialogBinding2(Object bindingComponent, View root, AppCompatTextView countText, AppCompatTextView alertBodyText, View alertTitle, AppCompatButton borderButton, AppCompatButton cancelButton, Group confirmGroup) {
        // The final 0 tells ViewDataBinding that this layout observes no local fields, so no
        // field-change slots are reserved.
        super(bindingComponent, root, 0);
        this.countText = countText;
        this.alertBodyText = alertBodyText;
        this.alertTitle = alertTitle;
        this.borderButton = borderButton;
        this.cancelButton = cancelButton;
        this.confirmGroup = confirmGroup;
    }

    public abstract void setViewModel(DialogOptions viewModel);
}
