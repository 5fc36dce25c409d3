/*
 * Holds final references to the five views of a received message layout, set once in the
 * constructor, for a concrete binding to fill and use.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ReceiveMessageBinding extends ViewDataBinding {

	public final ConstraintLayout rootLayout;
	public final AppCompatTextView receiveMsgItem;
	public final AppCompatTextView receiveMsgLayout;
	public final AppCompatTextView tvDate;
	public final AppCompatTextView tvMessage;

	public ReceiveMessageBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, AppCompatTextView receiveMsgItem, AppCompatTextView receiveMsgLayout, AppCompatTextView tvDate, AppCompatTextView tvMessage) {
		// A local field count of 0 means this base observes no fields itself.
		super(bindingComponent, root, 0);
		this.rootLayout = rootLayout;
		this.receiveMsgItem = receiveMsgItem;
		this.receiveMsgLayout = receiveMsgLayout;
		this.tvDate = tvDate;
		this.tvMessage = tvMessage;
	}
}
