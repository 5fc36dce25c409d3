/*
 * Abstract data-binding base for a message-box screen. It keeps final references to a button, a
 * constraint layout, an edit text, a recycler view, a text view and a nested HeaderBinding, and
 * exposes a MessageBoxViewModel variable through a public field and an abstract setter.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import messagebox.MessageBoxViewModel;

public abstract class ChatListBinding extends ViewDataBinding {

	public final AppCompatButton baseHeader;

	public final ConstraintLayout createMsgLayout;

	public final AppCompatEditText chatUserListLayout;

	public final RecyclerView messageBoxSearch;

	public final AppCompatTextView ivMessage;

	/**
	 * A nested binding object rather than a view, so it has its own rebind cycle.
	 */
	public final HeaderBinding headerBinding;

	public MessageBoxViewModel viewModel;

	public ChatListBinding(Object _bindingComponent, View _root, HeaderBinding headerBinding, AppCompatButton baseHeader, ConstraintLayout btnCreateMsg, AppCompatEditText chatUserListLayout, RecyclerView etMessageBoxSearch, AppCompatTextView ivMessage) {
		// The 1 reserves one local observable-field slot, which a subclass's onFieldChange
		// receives as localFieldId 0.
		super(_bindingComponent, _root, 1);
		this.headerBinding = headerBinding;
		this.baseHeader = baseHeader;
		this.createMsgLayout = btnCreateMsg;
		this.chatUserListLayout = chatUserListLayout;
		this.messageBoxSearch = etMessageBoxSearch;
		this.ivMessage = ivMessage;
	}

	public abstract void setViewModel(MessageBoxViewModel viewModel);
}
