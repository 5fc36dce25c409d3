/*
 * Abstract data-binding base for one chat-message row that stores a root constraint layout and
 * three text views, declares no bindable variables, and leaves all rebinding logic to a subclass
 * such as SendMessageBindingImpl.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ChatMessageBinding extends ViewDataBinding {

	public final ConstraintLayout container;

	public final AppCompatTextView sendMsgItem;

	public final AppCompatTextView sendMsgLayout;

	public final AppCompatTextView tvDate;

	public ChatMessageBinding(Object _bindingComponent, View _root, ConstraintLayout container, AppCompatTextView sendMsgItem, AppCompatTextView sendMsgLayout, AppCompatTextView tvDate) {
		super(_bindingComponent, _root, 0);
		this.container = container;
		this.sendMsgItem = sendMsgItem;
		this.sendMsgLayout = sendMsgLayout;
		this.tvDate = tvDate;
	}
}
