/*
 * Abstract binding base that holds a radio button and a cancel view supplied by a subclass; it
 * declares no bindable variables and passes 0 as its observable-field count, so it watches
 * nothing.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

public abstract class SendMessageDialogBindingBase extends ViewDataBinding {

	public final AppCompatRadioButton radioButton;

	public final View cancelButton;

	public SendMessageDialogBindingBase(Object _bindingComponent, View _root, AppCompatRadioButton radioButton, View btnCancel) {
		super(_bindingComponent, _root, 0);
		this.radioButton = radioButton;
		this.cancelButton = btnCancel;
	}
}
